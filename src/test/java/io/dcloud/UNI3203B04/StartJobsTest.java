/*
 * Robolectric tests of start-up and sign-in. They cover the update check and its parser, how
 * SplashActivity routes depending on stored flags, the forced update dialog, SMS login and the
 * captain application. They also cover MainActivity's shell, with its secret_dialog, push client
 * id and session watchdog, and exiting with back. Data comes from the backend Store and StartApi,
 * which the tests edit directly to set up each case. nextStarted advances the main looper clock
 * while waiting, so starts posted with a delay can fire. waitToast and logIn are shared with
 * StartHomeTest.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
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
import io.dcloud.UNI3203B04.service.TestService;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.SecretActivity;
import io.dcloud.UNI3203B04.view.activity.login.HeadOfTheApplicationActivity;
import io.dcloud.UNI3203B04.view.activity.login.HeadOfTheApplicationAecondPageActivity;
import io.dcloud.UNI3203B04.view.activity.login.SubmitSuccessfully;
import io.dcloud.UNI3203B04.view.activity.login.GuideActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import com.igexin.sdk.PushManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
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

/** The start screen (version, update check, routing) and the SMS login. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper (and its clock) until the activity asked to start another one. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        // Each poll moves the main looper's clock 200 ms, so delayed starts fire while waiting;
        // waiting alone would not advance that clock.
        AppTestRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for that toast; a timeout reports the latest toast instead. */
    static void waitToast(final String text) throws Exception {
        try {
            AppTestRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * After this insert, the update check answers with this row, as
     * versionCheckParsesTheStandInsAnswer shows; forced becomes is_constraint, with 1 for forced
     * and 0 for optional.
     */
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
        // Runs the worker and the parser that the update library is configured with, against the
        // default data: code 234, name 2.3.4, not forced.
        String body = new OkhttpCheckWorker().check(HomeUrlConfig.typeversion);
        Update update = UpdateConfig.getConfig().getUpdateParser().parse(body);
        assertEquals(234, update.getVersionCode());
        assertEquals("2.3.4", update.getVersionName());
        assertFalse(update.isForced());

        // A forced 2.4.0 row replaces the answer, and isForced follows is_constraint 1.
        addVersion(240, "2.4.0", 1);
        update = UpdateConfig.getConfig().getUpdateParser().parse(new OkhttpCheckWorker().check(HomeUrlConfig.typeversion));
        assertEquals(240, update.getVersionCode());
        assertEquals("2.4.0", update.getVersionName());
        assertTrue(update.isForced());

        // no version on the server: the fallback (code 0) never counts as newer
        Store.all("version").forEach(v -> Store.delete("version", v.get("id")));
        // With every version row deleted, the check still answers, and the parsed result has code
        // 0 and is not forced.
        update = UpdateConfig.getConfig().getUpdateParser().parse(new OkhttpCheckWorker().check(HomeUrlConfig.typeversion));
        assertEquals(0, update.getVersionCode());
        assertFalse(update.isForced());
    }

    @Test
    public void splashShowsVersionAndRoutes() throws Exception {
        // With no flags set, the splash shows the app version and goes to the guide. It also
        // records isFromSplashActivity, the flag mainShell sets by hand before expecting the
        // secret dialog.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v2.3.4", ((TextView) splash.findViewById(R.id.version_number)).getText().toString());
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(SpUtil.getInstance(app).getBoolean("isFromSplashActivity", false));

        // Once the guide is marked seen, the splash routes to login and finishes itself.
        LoginRequestField.setGuidePageStatus(app, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Adding firstLogin routes straight to MainActivity. The three cases run in this order
        // because each adds one flag to the state the previous case left.
        SpUtil.getInstance(app).putBoolean("firstLogin", true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void splashShowsTheForcedUpdateDialog() throws Exception {
        // With a forced newer version, the splash shows the update dialog titled with that
        // version.
        addVersion(240, "2.4.0", 1);
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 v2.4.0", shadowOf(dialog).getTitle().toString());
        // Three seconds of looper time still start nothing, so the app cannot move past the forced
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        // The guide is marked seen, as a returning user would have it.
        LoginRequestField.setGuidePageStatus(app, true);
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText code = login.findViewById(R.id.etCode);
        TextView send = login.findViewById(R.id.tvSendCode);

        // Tapping login with no phone number stops at a toast.
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        // Sending a code starts a countdown: the button text ends with the countdown suffix and
        // the button is not clickable while it runs.
        send.performClick();
        waitToast("验证码已发送");
        assertTrue(send.getText().toString().endsWith("秒后可重发"));
        assertFalse(send.isClickable());
        // The code issued for this phone is read back from StartApi, so the test can type both a
        // wrong code and the right one.
        String sent = StartApi.lastCode("13800000001");
        assertNotNull(sent);

        // Always differs from the issued code: 1111 when the issued code is 0000, otherwise 0000.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        Thread.sleep(1000); // NoDoubleClickListener lets one tap a second through
        login.findViewById(R.id.tvLogin).performClick();
        waitToast("验证码错误");
        // A wrong code stores no user, so userId keeps the default of -1.
        assertEquals(-1, SpUtil.getInstance(app).getInt("userId", -1));

        Thread.sleep(1000); // NoDoubleClickListener lets one tap a second through
        code.setText(sent);
        login.findViewById(R.id.tvLogin).performClick();
        // The right code starts MainActivity. It stores the user's id, type, name, firstLogin and
        // the just-logged flag, plus the session imei taken from the users row, which is the state
        // logIn builds by hand.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SpUtil.getInstance(app).getInt("userId", -1));
        assertEquals(1, SpUtil.getInstance(app).getInt("userType", -1));
        assertEquals("张队长", SpUtil.getInstance(app).getString("userName", ""));
        assertTrue(SpUtil.getInstance(app).getBoolean("firstLogin", false));
        assertTrue(LoginRequestField.getJustLogged(app));
        assertEquals(Store.find("users", "id", 1).get("imei"), SpUtil.getInstance(app).getString("userImei", ""));

        // A fresh login screen fills in the last phone number used.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.etPhone)).getText().toString());
    }

    /** Logs user 1 in as LoginActivity does, with the session the stand-in knows. */
    static void logIn(Application app) {
        // The users row and the stored userImei get the same session value. mainShell relies on
        // this: changing the row's imei later makes the watchdog log the user out.
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("imei", "session-1");
        Store.update("users", 1, session);
        SpUtil sp = SpUtil.getInstance(app);
        sp.putInt("userId", 1);
        sp.putInt("userType", 1);
        sp.putString("userTel", "13800000001");
        sp.putString("userName", "张队长");
        sp.putString("userImei", "session-1");
        // firstLogin together with the guide flag sends the splash past both the guide and login.
        sp.putBoolean("firstLogin", true);
        LoginRequestField.setGuidePageStatus(app, true);
    }

    @Test
    public void captainApplication() throws Exception {
        // Both storage permissions are granted before the application flow runs.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_apply).performClick();
        // The apply link on the login screen opens the first application page.
        Intent open = nextStarted(login);
        assertEquals(HeadOfTheApplicationActivity.class.getName(), open.getComponent().getClassName());

        Activity first = Robolectric.buildActivity(HeadOfTheApplicationActivity.class, open).setup().get();
        ((EditText) first.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) first.findViewById(R.id.etPhone)).setText("13900000009");
        first.findViewById(R.id.tvSendCode).performClick();
        waitToast("验证码已发送");
        ((EditText) first.findViewById(R.id.etCode)).setText(StartApi.lastCode("13900000009"));
        // With a valid SMS code, the first page starts the second and passes the entered name in
        // the intent.
        first.findViewById(R.id.btn).performClick();
        Intent second = nextStarted(first);
        assertEquals("赵六", second.getStringExtra("name"));

        Activity page = Robolectric.buildActivity(HeadOfTheApplicationAecondPageActivity.class, second).setup().get();
        // Submitting without a region stops at a toast.
        page.findViewById(R.id.btn).performClick();
        assertEquals("请填写所在地区", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_shen)).setText("海南省");
        ((EditText) page.findViewById(R.id.et_shi)).setText("三亚市");
        ((EditText) page.findViewById(R.id.et_qu)).setText("吉阳区");
        Thread.sleep(1000); // NoDoubleClickListener lets one tap a second through
        page.findViewById(R.id.btn).performClick();
        // A submitted application starts SubmitSuccessfully.
        assertEquals(SubmitSuccessfully.class.getName(), nextStarted(page).getComponent().getClassName());
        // The application is stored, looked up by phone, with the entered name and city and the
        // initial status checked below.
        Map<String, Object> stored = Store.find("chief_applications", "tel", "13900000009");
        assertEquals("赵六", stored.get("name"));
        assertEquals("三亚市", stored.get("shi"));
        assertEquals("待审核", stored.get("status"));
    }

    @Test
    public void mainShell() throws Exception {
        logIn(app);
        SpUtil.getInstance(app).putBoolean("isFromSplashActivity", true);
        // The service is created by hand and its binder registered with the shadow application.
        // When MainActivity binds to TestService it gets this binder, and the test can trigger
        // checks through MyBinder.release.
        ServiceController<TestService> service = Robolectric.buildService(TestService.class).create();
        IBinder binder = service.get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TestService.class), binder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Since isFromSplashActivity is set, the dialog is shown and cannot be cancelled.
        DialogFragment secret = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("secret_dialog");
        assertTrue(secret.isCancelable() == false && secret.getDialog().isShowing());
        // Its link opens SecretActivity, and agreeing clears the splash flag.
        secret.getDialog().findViewById(R.id.tv_deal).performClick();
        assertEquals(SecretActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        secret.getDialog().findViewById(R.id.btn_agree).performClick();
        assertFalse(SpUtil.getInstance(app).getBoolean("isFromSplashActivity", true));

        ViewPager pager = main.findViewById(R.id.viewPager);
        // The radio buttons move the pager to the page of the same index.
        main.findViewById(R.id.mRadio2).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.mRadio0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // A new push client id is saved in SpUtil as getuiId and written to the user's gtid
        // column.
        PushManager.deliverClientId("gt-client-1");
        AppTestRunner.waitFor(() -> "gt-client-1".equals(SpUtil.getInstance(app).getString("getuiId", "")));
        assertEquals("gt-client-1", Store.find("users", "id", 1).get("gtid"));

        // the watchdog's check while the session holds changes nothing
        ((TestService.MyBinder) binder).release();
        // The sleep and the idle give the check time to run and let anything it posted to the main
        // looper run, so an unchanged userId shows the check really did nothing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SpUtil.getInstance(app).getInt("userId", -1));

        // another login elsewhere: the next check logs this one out to the login screen
        Map<String, Object> elsewhere = new LinkedHashMap<>();
        // The row now holds a session that differs from the stored userImei.
        elsewhere.put("imei", "session-2");
        Store.update("users", 1, elsewhere);
        ((TestService.MyBinder) binder).release();
        // The logout starts LoginActivity, clears userId, firstLogin and the gtid column, keeps
        // userTel for prefilling, and finishes MainActivity.
        AppTestRunner.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, SpUtil.getInstance(app).getInt("userId", -1));
        assertEquals("13800000001", SpUtil.getInstance(app).getString("userTel", ""));
        assertFalse(SpUtil.getInstance(app).getBoolean("firstLogin", true));
        assertEquals("", Store.find("users", "id", 1).get("gtid"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        logIn(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only warns with a toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right after finishes the activity; no time passes between the two
        // presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
