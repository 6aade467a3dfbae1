/*
 * Drives the intro-meeting screens end to end under Robolectric, starting each scenario from
 * IntroMainActivity through open() with a uid and a userType. Each scenario seeds or reads
 * backend.Store tables, taps views and follows the intents the screens start. Shared helpers tap
 * and drain the main looper, lay out a RecyclerView so a row is bound, pop the next started
 * intent, and call later() so the app's toast throttle and tap guard let the next action through.
 * Store changes build on each other within a scenario, so the steps must run in the order written.
 * Asynchronous loads are awaited with AppTestRunner.waitFor before any row is read.
 */
package com.zero.lv.feinuo_intro_meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.lv.feinuo_intro_meet.utils.Mutils;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroAppointCustomerActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroAppointCustomerSuccessActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroChooseMeetActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroMainActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroPublishMeetingActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroPublishMeetingLogActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroPublishMeetingStep2Activity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroPublishMeetingSuccessActivity;
import com.zero.lv.feinuo_intro_meet.view.fragment.IntroCustomerFragment;
import com.zero.lv.feinuo_intro_meet.view.fragment.IntroMeetingFragment;
import com.zero.lv.feinuo_intro_meet.view.h5.H5MeetDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;
import io.dcloud.UNI3203B04.AppTestRunner;
import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

/** The intro-meeting module's jobs, from IntroMainActivity as HomeFragment opens it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class IntroJobsTest {

    /** IntroMainActivity with HomeFragment's extras (userType 1 as an opener of the publishing screens would send). */
    static IntroMainActivity open(int uid, int userType) {
        // uid ends up in the detail URLs (uid=2 in the first scenario), and userType decides
        // whether publisher views such as iv_plus and tv_right appear.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IntroMainActivity.class);
        i.putExtra("uid", uid);
        i.putExtra("userType", userType);
        i.putExtra("host_url", IPConfigurationUtil.getIp());
        i.putExtra("wx_appid", "WX_APP_ID_PLACEHOLDER");
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // fragments are attached and findable through fragment() when this returns.
        return Robolectric.buildActivity(IntroMainActivity.class, i).setup().get();
    }

    /** A tap, then the looper: ButterKnife's debouncer takes taps again once its posted re-enable runs. */
    static void click(View v) throws Exception {
        // Idling also runs whatever the tap posted, such as a tab switch or an activity start, so
        // the caller can assert on it straight away.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Used for screens reached through an intent popped with next(); that intent's component
        // and extras decide what is built.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next() {
        // Pops the oldest activity start recorded on the application, so each intent is returned
        // once; it is null when nothing was started, which the share scenario relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(IntroMainActivity a, Class<F> cls) {
        // Only fragments currently added to the activity's manager are searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        // Failing with the class name turns a missing page into a clear failure rather than a
        // ClassCastException or NullPointerException further on.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Rows bound (laid out) and the one at pos. */
    static View row(RecyclerView rv, int pos) {
        // Exact specs force a full measure and layout at 1080 by 8000 px, so the rows read later,
        // up to position 12, are bound; otherwise findViewHolderForAdapterPosition returns null
        // and .itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView; buttons and check boxes such as
        // cb_check qualify because they extend TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** As if a few seconds had passed: ToastUtils' 2.4 s throttle and the double-tap guard let the next one through. */
    static void later() throws Exception {
        // Idling after AppTestRunner.later() runs any main-looper work that became due once time
        // moved on.
        AppTestRunner.later();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull up past the trigger distance on the refresh layout: load-more. */
    static void pullUp(SmartRefreshLayout srl) {
        // The finger goes down at y 1000 and lifts 10 ms later at y 100, an upward drag of 900 px,
        // with no move events in between.
        srl.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 1000, 0));
        srl.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
    }

    static Map<String, Object> meet(int uid, String name) {
        // A row for intro_meets in which only uid and name vary; status 1 is the listed state, and
        // the offline scenario shows a meet with status 0 dropping out of the list.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("name", name);
        m.put("num", 20);
        m.put("deadline_time", "2029-08-01 18:00");
        m.put("begin_time", "2029-08-03 09:00");
        m.put("end_time", "2029-08-03 17:00");
        m.put("address", "会议室");
        m.put("phone", "13800000001");
        m.put("model_id", 1);
        m.put("img_url", "");
        m.put("status", 1);
        return m;
    }

    @Test
    public void meetsArePagedRefreshedAndOpenTheirPage() throws Exception {
        // The store starts with three meets (ids 1 to 3, as the other scenarios show), so these
        // ten get ids 4 to 13 and the list holds 13 in all; the last one inserted, 加场10, is id 13.
        for (int n = 1; n <= 10; n++) Store.insert("intro_meets", meet(1, "加场" + n));
        // userType 2, for which tv_right is hidden below.
        IntroMainActivity main = open(2, 2);
        IntroMeetingFragment f = fragment(main, IntroMeetingFragment.class);
        final RecyclerView rv = f.getView().findViewById(R.id.rcv_meet);
        // The first page holds 10 of the 13 meets, newest first, which is why 加场10 is row 0.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("加场10", text(row(rv, 0), R.id.tv_meet_name));
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_right).getVisibility());

        // Load-more appends the remaining 3 meets: 10 + 3 = 13, and the winter meet ends up last
        // at position 12.
        pullUp((SmartRefreshLayout) f.getView().findViewById(R.id.sfl_refresh));
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("冬季项目推介会", text(row(rv, 12), R.id.tv_meet_name));
        ((SmartRefreshLayout) f.getView().findViewById(R.id.sfl_refresh)).autoRefresh();
        // The pull-to-refresh above reloads only the first page, so the count falls back from 13
        // to 10 rather than growing.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        // The tapped row opens the H5 detail, whose URL carries the meet's id (13) and the
        // viewer's uid (2) from open().
        click(row(rv, 0));
        Intent h5 = next();
        assertEquals(H5MeetDetailActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url").endsWith("/intro/page?id=13&uid=2"));
        // Fetching the URL directly proves the server page belongs to that meet, apart from the
        // WebView.
        assertTrue(AppTestRunner.fetch(h5.getStringExtra("url")).contains("<h1>加场10</h1>"));
        // The detail screen shows the meet name as its title and loads exactly the URL it
        // received.
        H5MeetDetailActivity page = start(H5MeetDetailActivity.class, h5);
        assertEquals("加场10", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(h5.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    static com.zyyoona7.popup.EasyPopup popup(IntroMeetingFragment f) throws Exception {
        // mEasyPop is private, so reflection reads it; the share sheet and the offline
        // confirmation are both reached through this one field.
        java.lang.reflect.Field field = IntroMeetingFragment.class.getDeclaredField("mEasyPop");
        field.setAccessible(true);
        return (com.zyyoona7.popup.EasyPopup) field.get(f);
    }

    @Test
    public void shareGoesToWeChatWhichIsNotInstalled() throws Exception {
        IntroMainActivity main = open(2, 2);
        IntroMeetingFragment f = fragment(main, IntroMeetingFragment.class);
        final RecyclerView rv = f.getView().findViewById(R.id.rcv_meet);
        // Only the three seeded meets: the ten added in the first scenario are not present here.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Picking a target closes the sheet, so the share icon is tapped again on each pass to
        // reopen it.
        for (int id : new int[]{R.id.ll_wx_friend, R.id.ll_pyq}) {
            click(row(rv, 0).findViewById(R.id.iv_share));
            com.zyyoona7.popup.EasyPopup pop = popup(f);
            assertTrue(pop.isShowing());
            click(pop.findViewById(id));
            assertFalse(pop.isShowing());
        }
        // No WeChat app here: the real SDK finds none and the share goes nowhere, no screen opens.
        assertFalse(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(main, "WX_APP_ID_PLACEHOLDER", true).isWXAppInstalled());
        // No activity start was recorded, so neither share target led to a screen.
        assertEquals(null, next());
    }

    @Test
    public void publisherTakesAMeetOffline() throws Exception {
        // uid 1 may take meet 3 offline, which uid 2 may not do for meet 2 in the rules scenario.
        IntroMainActivity main = open(1, 1);
        IntroMeetingFragment f = fragment(main, IntroMeetingFragment.class);
        final RecyclerView rv = f.getView().findViewById(R.id.rcv_meet);
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Row 0 is meet 3, the summer meet, as the store check below confirms.
        assertEquals("夏季项目推介会", text(row(rv, 0), R.id.tv_meet_name));
        later();
        // The long press opens the confirmation in the same popup field; confirming sets status 0
        // and removes the row, leaving 2.
        row(rv, 0).performLongClick();
        click(popup(f).findViewById(R.id.tv_confirm));
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(0, Store.find("intro_meets", "id", 3).get("status"));
        assertEquals("下线成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // With the summer meet gone, the spring meet moves up to row 0.
        assertEquals("春季项目推介会", text(row(rv, 0), R.id.tv_meet_name));
    }

    @Test
    public void signedUpCustomersByMeetOpenTheirDetail() throws Exception {
        IntroMainActivity main = open(2, 2);
        click(main.findViewById(R.id.tv_customer));
        IntroCustomerFragment f = fragment(main, IntroCustomerFragment.class);
        final RecyclerView rv = f.getView().findViewById(R.id.rcv_customer);
        // Two meet groups before anything is booked in this scenario.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the spring meet's group.
        View group = row(rv, 1);
        assertEquals("春季项目推介会", text(group, R.id.tv_meet_name));
        // Tapping a group toggles its nested list: VISIBLE with its 2 customers now, GONE again
        // after the second tap below.
        click(group);
        RecyclerView inner = group.findViewById(R.id.rcv_customer);
        assertEquals(View.VISIBLE, inner.getVisibility());
        assertEquals(2, inner.getAdapter().getItemCount());
        View customer = row(inner, 0);
        assertEquals("13900000011", text(customer, R.id.tv_phone));
        click(customer);
        // The detail intent carries the customer's id as cid, 1 for the first customer of the
        // spring meet.
        Intent detail = next();
        assertEquals(1, detail.getIntExtra("cid", 0));
        click(group);
        assertEquals(View.GONE, inner.getVisibility());

        // The detail is built from the recorded intent, so collapsing the group beforehand does
        // not affect it.
        Activity d = start(com.zero.lv.feinuo_intro_meet.view.activity.IntroCustomerDetailActivity.class, detail);
        final View root = d.getWindow().getDecorView();
        // Fields fill in asynchronously, so the name is awaited before the other fields are read.
        AppTestRunner.waitFor(() -> text(root, R.id.tv_name).equals("赵女士"));
        // tv_customer_from joins the meet name and the adviser with a hyphen.
        assertEquals("春季项目推介会-李顾问", text(root, R.id.tv_customer_from));
        assertEquals("2", text(root, R.id.tv_people_sum));
        // The call icon opens the dialer with the customer's number (ACTION_DIAL) rather than
        // placing the call.
        click(root.findViewById(R.id.iv_call));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getData().toString());
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The phone's contacts as the system picker's provider serves them: one contact, 郑女士. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any path starting with /contacts/7 is the picked contact; the picker result
            // delivered in the booking scenario points here.
            if (uri.getPath().startsWith("/contacts/7")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{7, "郑女士"});
                return c;
            }
            // Every other query counts as a phone lookup: the first selection argument is taken as
            // the contact id, only "7" gets a number, and args must not be null.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number contains spaces, yet the booking screen's field ends up as 13900000077,
            // so the spaces are stripped on the way in.
            if ("7".equals(args[0])) c.addRow(new Object[]{"139 0000 0077"});
            return c;
        }

        /**
         * Only queries are needed; the other operations return null or 0 and touch no data.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void bookACustomerIntoAChosenMeet() throws Exception {
        IntroMainActivity main = open(2, 2);
        // btn_appoint on the meets tab starts the booking screen, whose intent is popped and
        // built.
        click(fragment(main, IntroMeetingFragment.class).getView().findViewById(R.id.btn_appoint));
        IntroAppointCustomerActivity a = start(IntroAppointCustomerActivity.class, next());
        View root = a.getWindow().getDecorView();
        assertEquals("预约客户", text(root, R.id.tv_title));

        // rlMeet starts the meet chooser for a result with request code 200; the chooser answers
        // 201 with the chosen meet_id.
        click(root.findViewById(R.id.rlMeet));
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, choose.requestCode);
        IntroChooseMeetActivity chooser = start(IntroChooseMeetActivity.class, choose.intent);
        final RecyclerView rv = chooser.findViewById(R.id.rcv_meet);
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 2); // the closed winter meet is not offered
        assertEquals("春季项目推介会", text(row(rv, 0), R.id.cb_check));
        // Checking row 1, the summer meet (id 3), finishes the chooser at once.
        click(row(rv, 1).findViewById(R.id.cb_check));
        assertTrue(chooser.isFinishing());
        assertEquals(201, shadowOf(chooser).getResultCode());
        assertEquals(3, shadowOf(chooser).getResultIntent().getIntExtra("meet_id", 0));
        // The two activities were built separately, so the chooser's result is passed back by hand
        // with the same request intent.
        shadowOf(a).receiveResult(choose.intent, 201, shadowOf(chooser).getResultIntent());
        assertEquals("夏季项目推介会", text(root, R.id.tv_choose_meet));

        // later() before each submit tap lets the 2.4 s toast throttle pass; otherwise the
        // expected toast is dropped and the assertion reads the previous one.
        later();
        click(root.findViewById(R.id.btn_appoint));
        assertEquals("请输入客户姓名", toast());
        // The provider and the READ_CONTACTS grant must both be in place before the pick result
        // arrives, because the screen then queries com.android.contacts to fill name and phone.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        later();
        click(root.findViewById(R.id.iv_addr_list));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // The picker itself never runs: its result is delivered directly with RESULT_OK and a
        // contact URI ending in /contacts/7, which Contacts answers.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("郑女士", text(root, R.id.etCustomerName));
        assertEquals("13900000077", text(root, R.id.etPhone));

        // Five digits fail the phone check, so the booking is refused with a toast.
        type(root, R.id.etPhone, "12345");
        later();
        click(root.findViewById(R.id.btn_appoint));
        assertEquals("请输入正确的手机号码", toast());
        type(root, R.id.etPhone, "13912345678");
        later();
        // tv_plus raises the party size from 1 to 2, the value stored as num.
        click(root.findViewById(R.id.tv_plus));
        assertEquals("2", text(root, R.id.tv_sum));
        later();
        click(root.findViewById(R.id.btn_appoint));
        // A successful booking finishes the screen and opens the success screen; the store row is
        // checked only after the finish so the write has happened.
        AppTestRunner.waitFor(a::isFinishing);
        Map<String, Object> booked = Store.find("intro_signups", "phone", "13912345678");
        assertEquals("郑女士", booked.get("nickname"));
        assertEquals(3, booked.get("meet_id"));
        assertEquals(2, booked.get("uid"));
        assertEquals(2, booked.get("num"));
        assertEquals(IntroAppointCustomerSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void publisherPublishesAMeetOnATemplate() throws Exception {
        // userType 1 shows the publish button iv_plus; the tabs scenario shows type 2 hiding it.
        IntroMainActivity main = open(1, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_plus).getVisibility());
        click(main.findViewById(R.id.iv_plus));
        IntroPublishMeetingActivity p = start(IntroPublishMeetingActivity.class, next());
        final RecyclerView rv = p.findViewById(R.id.rcv_modules);
        // Three templates; row 1 is template id 2.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        click(row(rv, 1).findViewById(R.id.tv_see));
        Intent see = next();
        assertEquals("喜庆红", see.getStringExtra("title"));
        assertTrue(see.getStringExtra("url").endsWith("/intro/module?id=2"));
        assertTrue(AppTestRunner.fetch(see.getStringExtra("url")).contains("<h1>喜庆红</h1>"));
        // Tapping the image selects template 2, and btn_use_module then passes that id as moduleId
        // to step 2.
        click(row(rv, 1).findViewById(R.id.iv_img));
        later();
        click(p.findViewById(R.id.btn_use_module));
        Intent step = next();
        assertEquals(2, step.getIntExtra("moduleId", 0));

        IntroPublishMeetingStep2Activity s = start(IntroPublishMeetingStep2Activity.class, step);
        View root = s.getWindow().getDecorView();
        // type() sets the text directly, so the field's input filters apply but no key events are
        // sent.
        type(root, R.id.et_meet_name, "秋季项目推介会");
        type(root, R.id.et_total_people, "40");
        type(root, R.id.et_addr, "会展中心");
        type(root, R.id.et_phone, "13800000001");
        later();
        // Accepting the deadline picker with its positive button keeps its default, today's date.
        click(root.findViewById(R.id.rl_sign_up_time));
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        String deadline = text(root, R.id.tv_sign_up_time);
        // Only the first 10 characters, the date part, are compared, since the time part can
        // differ from the moment of this check.
        assertEquals(Mutils.getDateToStringOne(System.currentTimeMillis()).substring(0, 10), deadline.substring(0, 10));
        // A start that is not after the deadline is refused.
        type(root, R.id.tv_meet_start_time, deadline);
        // The start now equals the deadline, and the rule refuses it because the start must be
        // strictly later.
        type(root, R.id.tv_meet_end_time, "2029-09-03 17:00");
        later();
        click(root.findViewById(R.id.btn_publish));
        assertEquals("推介会开始时间必须大于报名截止时间\n请重新选择报名截止时间", toast());

        later();
        // btn_step_one goes back to template choice by finishing step 2; the fields survive, as
        // the reopened step 2 shows.
        click(root.findViewById(R.id.btn_step_one));
        assertTrue(s.isFinishing());
        later();
        click(p.findViewById(R.id.btn_use_module));
        IntroPublishMeetingStep2Activity s2 = start(IntroPublishMeetingStep2Activity.class, next());
        View root2 = s2.getWindow().getDecorView();
        assertEquals("秋季项目推介会", text(root2, R.id.et_meet_name)); // the draft came back
        // These fixed times put the start two days after the deadline, so this publish passes the
        // check that refused the first try.
        type(root2, R.id.tv_sign_up_time, "2029-09-01 18:00");
        type(root2, R.id.tv_meet_start_time, "2029-09-03 09:00");
        later();
        click(root2.findViewById(R.id.btn_publish));
        // next() pops the intent, so the poll keeps what it got in a one-element array the lambda
        // may write to; calling next() again would return null.
        final Intent[] started = new Intent[1];
        AppTestRunner.waitFor(() -> (started[0] = next()) != null);
        // The new meet is the fourth row in intro_meets, id 4, with template 2 and publisher uid
        // 1.
        Map<String, Object> meet = Store.find("intro_meets", "id", 4);
        assertEquals("秋季项目推介会", meet.get("name"));
        assertEquals(2, meet.get("model_id"));
        assertEquals(1, meet.get("uid"));
        Intent done = started[0];
        assertEquals(IntroPublishMeetingSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Unlike the list's detail URLs, this one carries no uid.
        assertTrue(done.getStringExtra("url").endsWith("/intro/page?id=4"));

        IntroPublishMeetingSuccessActivity ok = start(IntroPublishMeetingSuccessActivity.class, done);
        assertEquals("秋季项目推介会", text(ok.getWindow().getDecorView(), R.id.tv_content));
        // Publishing finishes both the template screen and step 2 and sets the static obj back to
        // null.
        assertTrue(p.isFinishing() && s2.isFinishing());
        assertEquals(null, IntroPublishMeetingActivity.obj);
        // The meets tab reloads (event 200) and shows the new meet first.
        final RecyclerView meets = fragment(main, IntroMeetingFragment.class).getView().findViewById(R.id.rcv_meet);
        // The list grows from 3 to 4 with the new meet first, consistent with newest-first order.
        AppTestRunner.waitFor(() -> meets.getAdapter().getItemCount() == 4);
        assertEquals("秋季项目推介会", text(row(meets, 0), R.id.tv_meet_name));
    }

    @Test
    public void publishLogsShowStatesAndOpenTheMeet() throws Exception {
        IntroMainActivity main = open(1, 1);
        TextView right = fragment(main, IntroMeetingFragment.class).getView().findViewById(R.id.tv_right);
        // userType 1 gets the 发布记录 link in tv_right; the first scenario shows it hidden for
        // userType 2.
        assertEquals("发布记录", right.getText().toString());
        click(right);
        IntroPublishMeetingLogActivity log = start(IntroPublishMeetingLogActivity.class, next());
        final RecyclerView rv = log.findViewById(R.id.rcv_logs);
        // The log lists the three seeded meets with their state: row 0 is signing up and row 2 has
        // ended.
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("报名中", text(row(rv, 0), R.id.tv_state));
        assertEquals("已结束", text(row(rv, 2), R.id.tv_state));
        Map<String, Object> off = new LinkedHashMap<>();
        off.put("status", 0);
        // Writing status 0 straight into the store and then refreshing shows that the state label
        // follows status: 0 reads as offline.
        Store.update("intro_meets", 3, off);
        ((SmartRefreshLayout) log.findViewById(R.id.sfl_refresh)).autoRefresh();
        AppTestRunner.waitFor(() -> text(row(rv, 0), R.id.tv_state).equals("已下线"));
        // Row 0 is still meet 3 after going offline, and it opens its H5 page with uid=1.
        click(row(rv, 0));
        Intent h5 = next();
        assertEquals("夏季项目推介会", h5.getStringExtra("title"));
        assertTrue(h5.getStringExtra("url").endsWith("/intro/page?id=3&uid=1"));
    }

    @Test
    public void tabsSwitchListsReloadAndBackCloses() throws Exception {
        IntroMainActivity main = open(2, 2);
        assertEquals(View.GONE, main.findViewById(R.id.iv_plus).getVisibility());
        android.support.v4.view.ViewPager vp = main.findViewById(R.id.vp_content);
        TextView customer = main.findViewById(R.id.tv_customer);
        click(customer);
        // Tapping tv_customer moves the pager to page 1 and colours that label with i_d90036.
        assertEquals(1, vp.getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.i_d90036), customer.getCurrentTextColor());
        final RecyclerView rv = fragment(main, IntroCustomerFragment.class).getView().findViewById(R.id.rcv_customer);
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        Map<String, Object> signup = new LinkedHashMap<>();
        signup.put("meet_id", 1);
        signup.put("uid", 2);
        signup.put("nickname", "冯先生");
        signup.put("phone", "13900000099");
        signup.put("num", 1);
        // A new sign-up for meet 1 by uid 2; the list shows it only after the reload that starting
        // the success screen triggers, raising the groups from 2 to 3.
        Store.insert("intro_signups", signup);
        start(IntroAppointCustomerSuccessActivity.class, new Intent()); // a booking went through: event 300
        AppTestRunner.waitFor(() -> rv.getAdapter().getItemCount() == 3);

        click(main.findViewById(R.id.tv_meeting));
        assertEquals(0, vp.getCurrentItem());
        // later() first, so the tap guard does not swallow the back tap that follows the tab
        // click.
        later();
        click(fragment(main, IntroMeetingFragment.class).getView().findViewById(R.id.iv_back));
        assertTrue(main.isFinishing());
    }

    /** The stand-in's rules behind booking, taking offline and publishing, as the module's models meet them. */
    @Test
    public void rules_refusalsReachTheCaller() throws Exception {
        // Opens the module as uid 2 with userType 2; the models below act as that user, which is
        // why the delete and the publish are refused.
        open(2, 2);
        // One list collects each callback outcome, "ok" on success or the error text, in call
        // order.
        final java.util.List<String> errors = new java.util.ArrayList<>();
        com.zero.lv.feinuo_intro_meet.model.IntroAppointCustomerModel.IAppointCustomerCallback booking =
                new com.zero.lv.feinuo_intro_meet.model.IntroAppointCustomerModel.IAppointCustomerCallback() {
                    @Override
                    public void setSuc(int code) {
                        errors.add("ok");
                    }

                    @Override
                    public void setError(String err) {
                        errors.add(err);
                    }
                };
        com.zero.lv.feinuo_intro_meet.model.IntroAppointCustomerModel m = new com.zero.lv.feinuo_intro_meet.model.IntroAppointCustomerModel();
        // A party of 6 for meet 3 is refused as full.
        m.appoint(3, "吴先生", "6", "13911112222", booking);
        // Each call is awaited before the next, so the outcomes land in the same order as the
        // calls.
        AppTestRunner.waitFor(() -> errors.size() == 1);
        // The phone of a customer already signed up for meet 2 is refused as a duplicate.
        m.appoint(2, "赵女士", "1", "13900000011", booking);
        AppTestRunner.waitFor(() -> errors.size() == 2);
        // Meet 1's sign-up deadline has passed, so even a new customer is refused.
        m.appoint(1, "吴先生", "1", "13911112222", booking);
        AppTestRunner.waitFor(() -> errors.size() == 3);
        // uid 2 may not take meet 2 offline.
        new com.zero.lv.feinuo_intro_meet.model.IntroMeetingModel().deleteMeet(2,
                new com.zero.lv.feinuo_intro_meet.model.IntroMeetingModel.IDeleteMeetCallback() {
                    @Override
                    public void setSuccess(String tip) {
                        errors.add("ok");
                    }

                    @Override
                    public void setError(String err) {
                        errors.add(err);
                    }
                });
        AppTestRunner.waitFor(() -> errors.size() == 4);
        // userType 2 may not publish at all, whatever the fields hold.
        new com.zero.lv.feinuo_intro_meet.model.IntroPublishMeetModel().publishMeet("加场", "10", "2029-09-03 09:00",
                "2029-09-03 17:00", "2029-09-01 18:00", "会议室", "13800000002", 1,
                new com.zero.lv.feinuo_intro_meet.model.IntroPublishMeetModel.IPublishMeetCallback() {
                    @Override
                    public void setSuccess(String id) {
                        errors.add("ok");
                    }

                    @Override
                    public void setError(String err) {
                        errors.add(err);
                    }
                });
        AppTestRunner.waitFor(() -> errors.size() == 5);
        assertEquals(java.util.Arrays.asList("报名人数已满", "该客户已报名此推介会", "该推介会报名已截止",
                "无权下线此推介会", "只有团队长可以发布推介会"), errors);
        // All five refusals leave the data unchanged: still four sign-ups, and meet 2 still at
        // status 1.
        assertEquals(4, Store.all("intro_signups").size());
        assertEquals(1, Store.find("intro_meets", "id", 2).get("status"));
    }
}
