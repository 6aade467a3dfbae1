/*
 * Tests for the More tab and the settings screen. The tab's fragment is hosted in a bare
 * BaseActivity, and a user is written into SpUtil before each test as login would. The tab's
 * header, avatar change, the rows that open other screens and how the page differs by user type
 * are checked. Settings cover the version label, the dial-out and privacy links, and logout
 * clearing the push id and login while keeping the phone.
 */
package io.dcloud.UNI3203B04;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.activity.SecretActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.activity.me.CustomerActivity;
import io.dcloud.UNI3203B04.view.activity.me.ImgLibraryActivity;
import io.dcloud.UNI3203B04.view.activity.me.MyTeamActivity;
import io.dcloud.UNI3203B04.view.activity.me.ProjectManageActivity;
import io.dcloud.UNI3203B04.view.activity.me.RankingListActivity;
import io.dcloud.UNI3203B04.view.activity.me.SettingActivity;
import io.dcloud.UNI3203B04.view.activity.me.StaffTeamActivity;
import io.dcloud.UNI3203B04.view.activity.more.InvitationCodeActivity;
import io.dcloud.UNI3203B04.view.activity.order.NewOrderActivity;
import io.dcloud.UNI3203B04.view.activity.training.TrainingActivity;
import io.dcloud.UNI3203B04.view.fragment.MoreFragment2_3_3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The More tab (the user's page) and the settings. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MoreUserPageTest {
    /**
     * The Robolectric application, used for SpUtil.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Each test starts as team leader 1 with that phone; the adviser case switches later.
        login(1, 1, "13800000001");
    }

    private void login(int id, int type, String tel) {
        // Writes the keys the More tab reads to decide what it shows.
        SpUtil.getInstance(app).putInt("userId", id);
        SpUtil.getInstance(app).putInt("userType", type);
        SpUtil.getInstance(app).putString("userTel", tel);
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** MainActivity's fourth tab, in a plain host screen. */
    private BaseActivity tab() {
        // A bare BaseActivity stands in for the main screen; commitNow attaches the fragment at
        // once, so its views exist when this returns.
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment2_3_3()).commitNow();
        frames();
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(android.app.Activity a) throws Exception {
        // Waits for an intent to be started, then takes it off the queue, so each call sees the
        // next screen opened.
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void userPageShowsNameAndDeals() throws Exception {
        BaseActivity a = tab();
        // The name is loaded by a request, so the test waits for it before reading the other
        // header fields.
        AppTestRunner.waitFor(() -> "张队长".equals(text(a, R.id.tvName)));
        assertEquals("13800000001", text(a, R.id.tvPhone));
        assertEquals("成交 : 1 套", text(a, R.id.tvDeal));
        // The project row is shown for user type 1.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlProjectManage).getVisibility());
    }

    @Test
    public void avatarChangedFromTheLibrary() throws Exception {
        BaseActivity a = tab();
        // Tapping the avatar opens the image library, which returns code 111 with the chosen URL.
        MoreTeamTest.tap(a.findViewById(R.id.ivHead));
        Intent lib = next(a);
        assertEquals(ImgLibraryActivity.class.getName(), lib.getComponent().getClassName());
        AppTestRunner.later(); // the toast throttle
        // Delivers the library's answer to the tab's host as if the library had finished.
        shadowOf(a).receiveResult(lib, 111, new Intent().putExtra("result", "https://example.invalid/avatar/m3.png"));
        AppTestRunner.waitFor(() -> "https://example.invalid/avatar/m3.png".equals(Store.find("users", "id", 1).get("img")));
        AppTestRunner.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowsOpenTheUsersScreens() throws Exception {
        BaseActivity a = tab();
        MoreTeamTest.tap(a.findViewById(R.id.rlTeam));
        assertEquals(MyTeamActivity.class.getName(), next(a).getComponent().getClassName());
        MoreTeamTest.tap(a.findViewById(R.id.rlCustomer));
        Intent customers = next(a);
        assertEquals(CustomerActivity.class.getName(), customers.getComponent().getClassName());
        // The customer screen is opened with type 1.
        assertEquals(1, customers.getIntExtra("type", -1));
        // Parallel arrays: tapping rows[i] must open screens[i]; next consumes each intent, so
        // each check sees only its own tap.
        int[] rows = {R.id.rlOrder, R.id.rlRanking, R.id.rlProjectManage, R.id.rlInvitation, R.id.rlTraining, R.id.rlSetting};
        Class<?>[] screens = {NewOrderActivity.class, RankingListActivity.class, ProjectManageActivity.class,
                InvitationCodeActivity.class, TrainingActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            MoreTeamTest.tap(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
        }

        // A new host is built after switching to adviser 2, so the page is set up under the new
        // login.
        login(2, 2, "13800000002");
        BaseActivity adviser = tab();
        // For type 2 the project row is hidden and the team row opens the adviser's team screen.
        assertEquals(View.GONE, adviser.findViewById(R.id.rlProjectManage).getVisibility());
        MoreTeamTest.tap(adviser.findViewById(R.id.rlTeam));
        assertEquals(StaffTeamActivity.class.getName(), next(adviser).getComponent().getClassName());
    }

    @Test
    public void settingsVersionOperatorPhoneAndPrivacy() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version label must equal the version name Mutils reads for the app.
        assertEquals(Mutils.getLocalVersionName(s), text(s, R.id.tvEdition));
        MoreTeamTest.tap(s.findViewById(R.id.rlOperationPhone));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", ((TextView) d.findViewById(R.id.tv_txt)).getText().toString());
        // Confirming the dialog starts a dial intent for the shown number, not a call.
        d.findViewById(R.id.tv_ok).performClick();
        Intent dial = next(s);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
        MoreTeamTest.tap(s.findViewById(R.id.rl_secret));
        assertEquals(SecretActivity.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void logoutUnbindsThePushIdAndKeepsOnlyThePhone() throws Exception {
        // Gives user 1 a push id first, so logout has one to clear.
        Store.update("users", 1, java.util.Collections.singletonMap("gtid", "cid-1"));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MoreTeamTest.tap(s.findViewById(R.id.rlLoginOut));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出登录", ((TextView) d.findViewById(R.id.tv_txt)).getText().toString());
        MoreTeamTest.tap(d.findViewById(R.id.tv_ok));
        Intent login = next(s);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The push id is cleared to empty text in the Store.
        assertEquals("", Store.find("users", "id", 1).get("gtid"));
        // The user id is removed, so the default -1 comes back, while the phone stays for the next
        // login.
        assertEquals(-1, SpUtil.getInstance(app).getInt("userId", -1));
        assertEquals("13800000001", SpUtil.getInstance(app).getString("userTel", ""));
    }
}
