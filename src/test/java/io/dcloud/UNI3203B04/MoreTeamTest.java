/*
 * Robolectric tests for the account-side screens: the avatar library, the leader's and adviser's
 * team lists, adding, editing and deleting an adviser, changing the phone with an SMS code, the
 * ranking tabs, project visibility and the invitation code. Before each test a user is written
 * into SpUtil as the screens expect after login. Each test then starts a screen and drives it by
 * taps and text input. It waits on the main looper and on AppTestRunner.waitFor until lists fill,
 * and checks toasts, started intents, activity results and rows in the backend Store. The static
 * tap helper is also used by the other test classes.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.StartApi;
import backend.Store;

import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.activity.me.AccountManagementActivity;
import io.dcloud.UNI3203B04.view.activity.me.AdviserActivity;
import io.dcloud.UNI3203B04.view.activity.me.ChangePhoneActivity;
import io.dcloud.UNI3203B04.view.activity.me.ImgLibraryActivity;
import io.dcloud.UNI3203B04.view.activity.me.MyTeamActivity;
import io.dcloud.UNI3203B04.view.activity.me.ProjectManageActivity;
import io.dcloud.UNI3203B04.view.activity.me.RankingListActivity;
import io.dcloud.UNI3203B04.view.activity.me.StaffTeamActivity;
import io.dcloud.UNI3203B04.view.activity.more.InvitationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Avatar library, team, advisers, phone, ranking, project visibility, invitation code. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MoreTeamTest {
    /** A tap as a person makes them, one at a time: NoDoubleClickListener ignores a second tap within 1 s. */
    static void tap(View v) throws Exception {
        // Reads back the click listener the screen set on the view, so the throttle state can be
        // reset before the click.
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        if (l instanceof NoDoubleClickListener) {
            // Reflection sets the listener's private lastClickTime to 0, so the coming click
            // always looks at least a second after the last one, however fast the test taps.
            java.lang.reflect.Field f = NoDoubleClickListener.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(l, 0L);
        }
        // performClick runs the listener at once on the test thread; any work it posts still needs
        // the looper idled.
        v.performClick();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Every test begins as user 1 of type 1 with that phone number; tests for the other role
        // call login again after this runs.
        login(1, 1, "13800000001");
    }

    /** What LoginActivity stores. */
    private void login(int id, int type, String tel) {
        // Overwrites the same three keys on each call, so values from an earlier test or login
        // never linger.
        SpUtil.getInstance(app).putInt("userId", id);
        SpUtil.getInstance(app).putInt("userType", type);
        SpUtil.getInstance(app).putString("userTel", tel);
    }

    private static void frames() {
        // Advances the paused main looper's clock by 100 ms, running posted tasks and any delayed
        // ones that fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) i.putExtras(extras);
        // setup drives the activity through create, start and resume and makes it visible; frames
        // then runs the work those steps posted, such as the first layout.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        frames();
        return a;
    }

    private static void rows(final RecyclerView rv, final int n) throws Exception {
        // Each poll idles the looper first, so callbacks posted to the main thread by background
        // requests get delivered between checks.
        AppTestRunner.waitFor(() -> {
            frames();
            // Needs a bound holder at the last position as well as the count, because row reads
            // holders; the tall w400dp-h2000dp screen lets every row here be laid out.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n
                    && rv.findViewHolderForAdapterPosition(n - 1) != null;
        });
    }

    private static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so call
        // rows first or this throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> user(Object id) {
        // Looks up one row of the users table by its id column; tests use it to read what a screen
        // saved.
        return Store.find("users", "id", id);
    }

    @Test
    public void avatarLibraryReturnsThePickedImage() throws Exception {
        ImgLibraryActivity a = start(ImgLibraryActivity.class, null);
        RecyclerView man = a.findViewById(R.id.rvMan);
        RecyclerView woman = a.findViewById(R.id.rvWoman);
        // Both grids must show their four images before a pick can be tapped.
        rows(man, 4);
        rows(woman, 4);
        AppTestRunner.later(); // the toast throttle
        // Pressing done before any image is picked must only show the prompt toast and return
        // nothing.
        tap(a.findViewById(R.id.right_icon_text));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // Picks the second image of the woman grid, position 1.
        tap(row(woman, 1));
        tap(a.findViewById(R.id.right_icon_text));
        // Result code 111 with the URL in the result extra is the pair the More tab's avatar test
        // feeds back through receiveResult.
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals("https://example.invalid/avatar/w2.png", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void myTeamListsTheAdvisersWithoutTheUser() throws Exception {
        MyTeamActivity a = start(MyTeamActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Three rows: row 0 is the leader header, read through tvColonelName, and rows 1 and 2 are
        // the advisers, read through tvName.
        rows(rv, 3);
        assertEquals("张队长", text(row(rv, 0), R.id.tvColonelName));
        assertEquals("李顾问", text(row(rv, 1), R.id.tvName));
        assertEquals("旅居顾问", text(row(rv, 1), R.id.tvType));
        assertEquals("王顾问", text(row(rv, 2), R.id.tvName));
    }

    @Test
    public void addAdviserChecksNameAndPhoneThenStoresHim() throws Exception {
        MyTeamActivity team = start(MyTeamActivity.class, null);
        tap(team.findViewById(R.id.right_icon));
        // The started intent is reused as the extras for AdviserActivity, so the new screen sees
        // what the team screen sent.
        Intent opened = shadowOf(team).getNextStartedActivity();
        assertEquals(AdviserActivity.class.getName(), opened.getComponent().getClassName());
        AdviserActivity a = start(AdviserActivity.class, opened);
        View done = a.findViewById(R.id.right_icon_text);
        ((EditText) a.findViewById(R.id.etName)).setText("赵新人");
        ((EditText) a.findViewById(R.id.etPhone)).setText("1380000");
        AppTestRunner.later(); // the toast throttle
        tap(done);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock two seconds past the rejected attempt before the valid one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800000009");
        tap(done);
        AppTestRunner.waitFor(a::isFinishing);
        // The new user is found by the phone typed in, since the test does not know the id the
        // Store gave it.
        Map<String, Object> added = Store.find("users", "tel", "13800000009");
        assertEquals("赵新人", added.get("name"));
        // The team row links the new user to leader 1, the id that reset logged in.
        assertEquals("1", String.valueOf(Store.find("act_staff", "userid", added.get("id")).get("leader")));
    }

    @Test
    public void editAdviserFromTheRowMenu() throws Exception {
        MyTeamActivity team = start(MyTeamActivity.class, null);
        RecyclerView rv = team.findViewById(R.id.recyclerView);
        rows(rv, 3);
        // A long press opens the row menu as a PopupWindow, which the shadow application keeps as
        // its latest one.
        row(rv, 1).performLongClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.tvUpdate));
        Intent opened = shadowOf(team).getNextStartedActivity();
        assertEquals("修改旅居顾问", opened.getStringExtra("type"));
        AdviserActivity a = start(AdviserActivity.class, opened);
        assertEquals("李顾问", ((EditText) a.findViewById(R.id.etName)).getText().toString());
        ((EditText) a.findViewById(R.id.etName)).setText("李大顾问");
        tap(a.findViewById(R.id.right_icon_text));
        AppTestRunner.waitFor(a::isFinishing);
        // Row 1 holds user 2, so the edit must land on that user's name.
        assertEquals("李大顾问", user(2).get("name"));
    }

    @Test
    public void deleteAdviserFromTheRowMenu() throws Exception {
        MyTeamActivity team = start(MyTeamActivity.class, null);
        RecyclerView rv = team.findViewById(R.id.recyclerView);
        rows(rv, 3);
        // Row 2 holds user 3.
        row(rv, 2).performLongClick();
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete));
        // Waits until the team row of user 3 is gone; only then does the list reload to two rows,
        // header plus the remaining adviser.
        AppTestRunner.waitFor(() -> Store.find("act_staff", "userid", 3) == null);
        rows(rv, 2);
        assertEquals("李顾问", text(row(rv, 1), R.id.tvName));
    }

    @Test
    public void staffTeamPutsTheAdviserFirstAndLeavesOutThePartner() throws Exception {
        // Logs in as adviser 2, type 2, whose team screen differs from the leader's.
        login(2, 2, "13800000002");
        StaffTeamActivity a = start(StaffTeamActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rows(rv, 2);
        // The leader appears in a header outside the list, read from the whole window, so the list
        // holds only advisers.
        assertEquals("张队长", text(a.getWindow().getDecorView(), R.id.tvColonelName));
        assertEquals("李顾问", text(row(rv, 0), R.id.tvName));
        // The logged-in adviser comes first and is labelled as self.
        assertEquals("自己", text(row(rv, 0), R.id.tvType));
        assertEquals("王顾问", text(row(rv, 1), R.id.tvName));
    }

    @Test
    public void changePhoneWithTheSmsCode() throws Exception {
        AccountManagementActivity account = start(AccountManagementActivity.class, null);
        // The account screen shows the phone stored at login.
        assertEquals("13800000001", text(account.getWindow().getDecorView(), R.id.tvPhoneNumber));
        tap(account.findViewById(R.id.tvChangePhone));
        assertEquals(ChangePhoneActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        // Started on its own, without the intent from the account screen, because it needs no
        // extras.
        ChangePhoneActivity a = start(ChangePhoneActivity.class, null);
        ((EditText) a.findViewById(R.id.etNewPhone)).setText("13900009999");
        tap(a.findViewById(R.id.tvSendCode));
        // lastCode is null until the backend has issued a code for that number, so this waits for
        // the send request to finish.
        AppTestRunner.waitFor(() -> StartApi.lastCode("13900009999") != null);
        // After sending, the button shows a countdown ending in the resend text.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tvSendCode).endsWith("秒后可重发"));
        ((EditText) a.findViewById(R.id.etCode)).setText("0000".equals(StartApi.lastCode("13900009999")) ? "0001" : "0000");
        tap(a.findViewById(R.id.tvSubmit));
        AppTestRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the clock two seconds after the error toast before the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) a.findViewById(R.id.etCode)).setText(StartApi.lastCode("13900009999"));
        tap(a.findViewById(R.id.tvSubmit));
        AppTestRunner.waitFor(a::isFinishing);
        // A valid code must update both the Store row of user 1 and the phone kept in SpUtil.
        assertEquals("13900009999", user(1).get("tel"));
        assertEquals("13900009999", SpUtil.getInstance(app).getString("userTel", ""));
    }

    @Test
    public void rankingWeekTabCountsThisWeeksDeals() throws Exception {
        // A deal with status 4 closed today, so it counts in the week tab as well as the year tab.
        Map<String, Object> deal = new LinkedHashMap<>();
        deal.put("uid", 101);
        deal.put("pid", 1);
        deal.put("pname", "海湾一号");
        deal.put("status", 4);
        deal.put("cjtime", LocalDate.now().toString());
        Store.insert("signups", deal);
        // CustomersInfoTest.start keeps the controller in CustomersInfoTest.started, which the
        // next line recreates.
        CustomersInfoTest.start(RankingListActivity.class);
        // turned, each tab asks for its own period again from its saved arguments
        RankingListActivity a = (RankingListActivity) CustomersInfoTest.started.recreate().get();
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        // Three period tabs; index 0 is the week, index 2 the year.
        assertEquals(3, pages.size());
        RecyclerView week = pages.get(0).getView().findViewById(R.id.recyclerView);
        rows(week, 1);
        assertEquals("合伙人  :  张队长", text(row(week, 0), R.id.tvColonel));
        assertEquals("成交套数  :  1", text(row(week, 0), R.id.tvCount));
        RecyclerView year = pages.get(2).getView().findViewById(R.id.recyclerView);
        rows(year, 1);
        // A string comparison: counts such as 1, 2 or 12 sort at or after the text with 1 and
        // pass, while 0 sorts before it and fails.
        assertTrue(text(row(year, 0), R.id.tvCount).compareTo("成交套数  :  1") >= 0);
    }

    @Test
    public void projectVisibilitySwitchStoresTheChoice() throws Exception {
        ProjectManageActivity a = start(ProjectManageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Two projects; the second starts hidden.
        rows(rv, 2);
        assertEquals("海湾一号", text(row(rv, 0), R.id.tvProjectName));
        assertEquals("不可见", text(row(rv, 1), R.id.tvState));
        ((Switch) row(rv, 1).findViewById(R.id.switch_icon)).setChecked(true);
        // Status 1 is the stored visible state; the backend write finishes before the label
        // changes.
        AppTestRunner.waitFor(() -> "1".equals(String.valueOf(Store.find("project_visibility", "id", 2).get("status"))));
        AppTestRunner.waitFor(() -> "可见".equals(text(row(rv, 1), R.id.tvState)));
        // bound again (scrolled back), the row keeps its new state
        rv.getAdapter().onBindViewHolder(rv.findViewHolderForAdapterPosition(1), 1);
        assertTrue(((Switch) row(rv, 1).findViewById(R.id.switch_icon)).isChecked());
        assertEquals("可见", text(row(rv, 1), R.id.tvState));
    }

    @Test
    public void rebindingARowSendsNoVisibilityChange() throws Exception {
        ProjectManageActivity a = start(ProjectManageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rows(rv, 2);
        // a recycled row: the holder of project 1 (visible) now shows project 2 (hidden)
        rv.getAdapter().onBindViewHolder(rv.findViewHolderForAdapterPosition(0), 1);
        // Idles the looper, sleeps for any background request thread, then idles again, so a stray
        // update would have reached the Store before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        frames();
        // Both projects keep their seeded states: 1 visible, 2 hidden.
        assertEquals("1", String.valueOf(Store.find("project_visibility", "id", 1).get("status")));
        assertEquals("2", String.valueOf(Store.find("project_visibility", "id", 2).get("status")));
    }

    @Test
    public void invitationCodeCopiesThePhone() throws Exception {
        InvitationCodeActivity a = start(InvitationCodeActivity.class, null);
        // The copy button puts the logged-in user's phone into the clipboard.
        tap(a.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(cm.getPrimaryClip());
        assertEquals("13800000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownTeamMemberCannotBeDeleted() throws Exception {
        // Precondition: user 99 is not in any team.
        assertNull(Store.find("act_staff", "userid", 99));
        int before = Store.all("act_staff").size();
        MyTeamActivity team = start(MyTeamActivity.class, null);
        RecyclerView rv = team.findViewById(R.id.recyclerView);
        rows(rv, 3);
        // Removes user 3's team row behind the screen's back, so the row still shown points at a
        // member the backend no longer has.
        Store.delete("act_staff", Store.find("act_staff", "userid", 3).get("id"));
        AppTestRunner.later(); // the toast throttle
        row(rv, 2).performLongClick();
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete));
        AppTestRunner.waitFor(() -> "该成员不在团队中".equals(ShadowToast.getTextOfLatestToast()));
        // Only the direct delete lowered the count; the delete from the menu changed nothing.
        assertEquals(before - 1, Store.all("act_staff").size());
    }
}
