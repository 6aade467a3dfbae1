/*
 * Exercises the Activities tab and the screens it leads to: sign-up and deal lists, unread banners
 * and records, joining a team by role, go-by-yourself pages, team-leader trips with ordering and
 * payment, captains and companions. Each scenario logs in through SpUtil, hosts a fragment in a
 * bare BaseActivity or starts an activity with extras, and waits with AppTestRunner.waitFor until
 * a list settles before reading rows. Started screens are popped from each activity's shadow with
 * next(), and data is prepared or checked directly in backend.Store tables. Payment answers are
 * simulated by writing the order status and MyApplication.WXPAYCODE, then pausing and resuming the
 * trip screen.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.view.activity.ActDealDoneDetailActivity;
import io.dcloud.UNI3203B04.view.activity.ActDealDoneMsgActivity;
import io.dcloud.UNI3203B04.view.activity.ActJoinTeamActivity;
import io.dcloud.UNI3203B04.view.activity.ActSignUpMsgActivity;
import io.dcloud.UNI3203B04.view.activity.AddCaptainActivity;
import io.dcloud.UNI3203B04.view.activity.ColleagueActivity;
import io.dcloud.UNI3203B04.view.activity.DescriptionH5Activity;
import io.dcloud.UNI3203B04.view.activity.GoByYourselfActivity;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.PaymentSuccessfulTeamLeaderActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.SelectStrokeActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.SelectTeamLeaderActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.TeamleaderActivity;
import io.dcloud.UNI3203B04.view.event.MessageEvent;
import io.dcloud.UNI3203B04.view.fragment.AccompanyInfoFragment;
import io.dcloud.UNI3203B04.view.fragment.ActivitiesFragment;
import io.dcloud.UNI3203B04.view.fragment.DealDoneFragment;
import io.dcloud.UNI3203B04.view.fragment.SignUpFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Activities tab (sign-ups, deals, messages, join team, go-by-yourself, team-leader trips). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // tall: lists fit
public class ActivitiesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Every scenario starts as user 1 in group 1; joinTeamByRole switches to user 2 partway
        // through.
        login(1, 1);
    }

    /** What LoginActivity stores: the user's id and group (1 team leader, 2 adviser). */
    private void login(int id, int type) {
        // Writes to the same preferences the screens read, so it must run before a screen is built
        // for the role to take effect.
        SpUtil.getInstance(app).putInt("userId", id);
        SpUtil.getInstance(app).putInt("userType", type);
    }

    private static void frames() {
        // Advances the main looper's clock by 100 ms, running each task due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static BaseActivity host(Fragment fragment) {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment to the content view synchronously, so its view exists
        // when host returns; frames() then runs what its first load posted.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        frames();
        return a;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // extras may be null for screens that need none; otherwise every extra is copied onto an
        // explicit intent for cls.
        if (extras != null) i.putExtras(extras);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        frames();
        return a;
    }

    private static void rows(final RecyclerView rv, final int n) throws Exception {
        AppTestRunner.waitFor(() -> {
            frames();
            RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
            // BaseQuickAdapter counts its empty view as an item, so a count of n could be met by
            // the empty placeholder alone; this flag rules that out.
            boolean empty = rv.getAdapter() instanceof BaseQuickAdapter && first != null
                    && first.itemView == ((BaseQuickAdapter) rv.getAdapter()).getEmptyView();
            // Also waits until no adapter update or layout is pending, so the holders row() reads
            // match the current data.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && !empty && !rv.hasPendingAdapterUpdates() && !rv.isLayoutRequested();
        });
    }

    private static View row(RecyclerView rv, int pos) {
        // An off-screen position has no holder; scrolling to it and running frames binds one.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            frames();
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A tap, then the frames it asks for (ButterKnife's clicks are off until its posted re-enable runs). */
    private static void click(View v) {
        v.performClick();
        frames();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitText(final View root, final int id, final String expected) throws Exception {
        // Polls until the text equals expected; the comparison is called on expected, so a
        // TextView's text is never compared as null.
        AppTestRunner.waitFor(() -> expected.equals(text(root, id)));
    }

    private static Intent next(Activity a) throws Exception {
        // Peeking first means the wait does not consume the intent; only the final get pops it.
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Scrolls the list to its end and drags up: the next page. */
    static void loadMore(RecyclerView rv, SmartRefreshLayout layout) {
        // Scrolling to the last row first puts the list at its end, so the upward drag is read by
        // the refresh layout as load-more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frames();
        pull(layout, -200);
    }

    /** A finger drag of dy dp over the refresh layout (down: refresh, up: load more). */
    private static void pull(SmartRefreshLayout layout, float dy) {
        // dy is in dp: at a density of 2.0, -200 dp becomes -400 px and the finger lifts at y 600
        // after going down at y 1000.
        float px = dy * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t and are 100 ms apart, with no move events; both go
        // straight to the layout.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000 + px, 0));
    }

    private static Intent extras(Object... kv) {
        Intent i = new Intent();
        // kv holds key, value pairs, so its length must be even; values other than Integer or
        // Boolean are cast to String, so any other type throws ClassCastException.
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Integer) i.putExtra((String) kv[k], (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) kv[k], (Boolean) v);
            else i.putExtra((String) kv[k], (String) v);
        }
        return i;
    }

    @Test
    public void mainSecondTabSwitchesBetweenSignUpAndDeals() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // mRadio1 selects page 1 of the main pager, where ActivitiesFragment lives.
        click(main.findViewById(R.id.mRadio1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View tab = null;
        // Found by type among the manager's fragments; if the pager has not added it, tab stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivitiesFragment) tab = f.getView();
        }
        ViewPager vp = tab.findViewById(R.id.vp);
        TextView signUp = tab.findViewById(R.id.tv_sign_up);
        TextView deals = tab.findViewById(R.id.tv_deal_done);
        assertEquals(0, vp.getCurrentItem());
        // Sign-ups load first; the deal page is only read after switching to it.
        rows((RecyclerView) tab.findViewById(R.id.rcv_teams), 10);
        click(deals);
        assertEquals(1, vp.getCurrentItem());
        // The selected label turns #2f2f2f and the other #9e9e9e, and the colours swap back below.
        assertEquals(Color.parseColor("#2f2f2f"), deals.getCurrentTextColor());
        assertEquals(Color.parseColor("#9e9e9e"), signUp.getCurrentTextColor());
        rows((RecyclerView) tab.findViewById(R.id.rcv_deals), 10);
        click(signUp);
        assertEquals(0, vp.getCurrentItem());
        assertEquals(Color.parseColor("#2f2f2f"), signUp.getCurrentTextColor());
    }

    @Test
    public void signUpListPagesRefreshesAndOpens() throws Exception {
        // The fragment is hosted alone, outside MainActivity, with empty arguments.
        BaseActivity a = host(SignUpFragment.getInstance("", ""));
        RecyclerView rv = a.findViewById(R.id.rcv_teams);
        SmartRefreshLayout srl = a.findViewById(R.id.sfl_refresh);
        rows(rv, 10);
        assertEquals("千岛湖品鉴会", text(row(rv, 0), R.id.tv_name));
        assertEquals("报名中", text(row(rv, 0), R.id.tv_state));
        // The state colour follows the state: red #D90036 for signing up in row 0, grey #9E9E9E
        // for row 1.
        assertEquals(Color.parseColor("#D90036"), ((TextView) row(rv, 0).findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(Color.parseColor("#9E9E9E"), ((TextView) row(rv, 1).findViewById(R.id.tv_state)).getCurrentTextColor());
        loadMore(rv, srl);
        // Load-more adds the 2 rows of the second page, 10 + 2 = 12; the downward pull after it
        // reloads page 1 only, back to 10.
        rows(rv, 12);
        assertEquals("第3期品鉴会", text(row(rv, 11), R.id.tv_name));
        pull(srl, 200);
        rows(rv, 10);

        click(row(rv, 0));
        Intent open = next(a);
        assertEquals(ActJoinTeamActivity.class.getName(), target(open));
        // Row 0 is team 1, passed as team_id, with toSignUpAsOf set to true.
        assertEquals(1, open.getIntExtra("team_id", 0));
        assertTrue(open.getBooleanExtra("toSignUpAsOf", false));
        click(a.findViewById(R.id.tv_more));
        assertEquals(GoByYourselfActivity.class.getName(), target(next(a)));
    }

    @Test
    public void unreadBannersCountPushesAndOpenTheRecords() throws Exception {
        BaseActivity a = host(SignUpFragment.getInstance("", ""));
        // The banner starts from the stored unread count, 2 here; the full-width space before > is
        // part of the text.
        waitText(a.findViewById(android.R.id.content), R.id.tv_msg, "2条新消息　>");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_msg).getVisibility());
        // A MessageEvent with code 6 raises the sign-up banner by one, and the text is read right
        // after the post with no wait; the deal banner below reacts to 7 the same way.
        EventBus.getDefault().post(new MessageEvent(6));
        assertEquals("3条新消息　>", text(a.findViewById(android.R.id.content), R.id.tv_msg));
        click(a.findViewById(R.id.rl_msg));
        Intent open = next(a);
        assertEquals(ActSignUpMsgActivity.class.getName(), target(open));
        // The records screen picks its list from type: 2 for sign-ups here, 1 for deals below.
        assertEquals(2, open.getIntExtra("type", 0));

        BaseActivity d = host(DealDoneFragment.getInstance("", ""));
        waitText(d.findViewById(android.R.id.content), R.id.tv_msg, "1条新消息　>");
        EventBus.getDefault().post(new MessageEvent(7));
        assertEquals("2条新消息　>", text(d.findViewById(android.R.id.content), R.id.tv_msg));
        click(d.findViewById(R.id.rl_msg));
        open = next(d);
        assertEquals(ActDealDoneMsgActivity.class.getName(), target(open));
        assertEquals(1, open.getIntExtra("type", 0));
    }

    @Test
    public void dealListPagesFromOneAndOpensTheDetail() throws Exception {
        BaseActivity a = host(DealDoneFragment.getInstance("", ""));
        RecyclerView rv = a.findViewById(R.id.rcv_deals);
        rows(rv, 10);
        assertEquals("赵客户", text(row(rv, 0), R.id.tv_name));
        assertEquals("李顾问的客户", text(row(rv, 0), R.id.tv_whose_customer));
        loadMore(rv, (SmartRefreshLayout) a.findViewById(R.id.sfl_refresh));
        rows(rv, 13); // page 2 follows page 1 (no page asked twice)
        // Row 10 is the first row of page 2.
        assertEquals("褚客户", text(row(rv, 10), R.id.tv_name));

        click(row(rv, 0));
        Intent open = next(a);
        assertEquals(ActDealDoneDetailActivity.class.getName(), target(open));
        // The detail is built from the popped intent, so it looks up the same deal.
        Activity detail = start(ActDealDoneDetailActivity.class, open);
        View root = detail.findViewById(android.R.id.content);
        waitText(root, R.id.tv_name, "赵客户");
        // Ten fields in screen order joined with Arrays.toString, so one comparison covers every
        // format, such as 平米 after the area and ¥ before the price.
        String[] shown = {text(root, R.id.tv_cust_belong), text(root, R.id.tv_state), text(root, R.id.tv_type),
                text(root, R.id.tv_deal_time), text(root, R.id.tv_project_name), text(root, R.id.tv_house_num),
                text(root, R.id.tv_house_square), text(root, R.id.tv_price), text(root, R.id.tv_is_payoff),
                text(root, R.id.tv_discount)};
        assertEquals("[李顾问, 已签约, 品鉴会成交, 2026-12-12 10:00, 海湾一号, 2-201, 85平米, ¥1010000, 全款, 9.8折]",
                java.util.Arrays.toString(shown));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scr_view).getVisibility());
    }

    @Test
    public void dealDetailOfAnUnknownDealShowsNoData() throws Exception {
        // 999 matches no deal, so the no-data view shows and the scroll view is hidden.
        Activity detail = start(ActDealDoneDetailActivity.class, extras("id", 999));
        AppTestRunner.waitFor(() -> detail.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.scr_view).getVisibility());
    }

    @Test
    public void messageRecordsOpenTheDealOrTheCustomer() throws Exception {
        // type 1 lists deal messages; type 2 below lists sign-up messages.
        Activity deals = start(ActDealDoneMsgActivity.class, extras("type", 1));
        RecyclerView rv = deals.findViewById(R.id.rcv_gby);
        rows(rv, 1);
        assertEquals("赵客户成交了", text(row(rv, 0), R.id.tv_name));
        assertEquals("千岛湖品鉴会", text(row(rv, 0), R.id.tv_type));
        // Merely listing message 4 sets its read flag to 1.
        assertEquals(1, Store.find("act_msgs", "id", 4).get("read")); // listed = read
        click(row(rv, 0));
        Intent open = next(deals);
        assertEquals(ActDealDoneDetailActivity.class.getName(), target(open));
        // The record opens the deal it refers to, id 1, in the deal detail.
        assertEquals(1, open.getIntExtra("id", 0));

        Activity signUps = start(ActSignUpMsgActivity.class, extras("type", 2));
        rv = signUps.findViewById(R.id.rcv_gby);
        rows(rv, 3);
        assertEquals("钱客户报名了千岛湖品鉴会", text(row(rv, 0), R.id.tv_name));
        click(row(rv, 0));
        open = next(signUps);
        // Sign-up records open the customer detail instead.
        assertEquals(New2CustomerDetailActivity.class.getName(), target(open));
    }

    @Test
    public void joinTeamByRole() throws Exception {
        // As user 1 in group 1 the screen has three tabs, the third titled 团队客户, and a right-hand
        // link to the leader list.
        ActJoinTeamActivity leader = start(ActJoinTeamActivity.class, extras("team_id", 1, "toSignUpAsOf", true));
        assertEquals("参团客户", text(leader.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("带队人员", text(leader.getWindow().getDecorView(), R.id.tv_right));
        ViewPager vp = leader.findViewById(R.id.vp_content);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals("团队客户", vp.getAdapter().getPageTitle(2));
        // Page 0's fragment is taken straight from the pager adapter to reach its list.
        RecyclerView all = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView().findViewById(R.id.rcv_jt);
        rows(all, 4);
        assertEquals("李客户", text(row(all, 0), R.id.tv_name));
        click(leader.findViewById(R.id.tv_right));
        Intent open = next(leader);
        assertEquals(TeamleaderActivity.class.getName(), target(open));
        // team_id 1 is passed on as taseingid 1.
        assertEquals(1, open.getIntExtra("taseingid", 0));

        // Switching to user 2 in group 2 before the next screen is built changes its layout: no
        // tabs, only the adviser's own list.
        login(2, 2);
        ActJoinTeamActivity adviser = start(ActJoinTeamActivity.class, extras("team_id", 1, "toSignUpAsOf", true));
        assertEquals(View.GONE, adviser.findViewById(R.id.tl_tabs).getVisibility());
        RecyclerView mine = adviser.findViewById(R.id.rcv_jt_member);
        rows(mine, 2); // type 1: the adviser's own customers
        assertEquals("钱客户", text(row(mine, 0), R.id.tv_name));
        click(row(mine, 0));
        open = next(adviser);
        assertEquals(New2CustomerDetailActivity.class.getName(), target(open));
        // 102 is the tapped customer's id.
        assertEquals(102, open.getIntExtra("customerId", 0));
        assertEquals(203, open.getIntExtra("keyId", 0)); // 钱客户's sign-up, which the detail looks up
    }

    @Test
    public void goByYourselfPagesByType() throws Exception {
        GoByYourselfActivity a = start(GoByYourselfActivity.class, null);
        ViewPager vp = a.findViewById(R.id.vp_content);
        // Four pages, read here as page 0 with every entry and page 3 with a single one.
        assertEquals(4, vp.getAdapter().getCount());
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) vp.getAdapter();
        RecyclerView all = pages.getItem(0).getView().findViewById(R.id.rcv_gby);
        rows(all, 5);
        assertEquals("赵客户", text(row(all, 0), R.id.tv_name));
        // The date header shows only on the first row of each day, so row 1, on the same day as
        // row 0, hides it.
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.tv_time).getVisibility()); // same day as row 0
        click(row(all, 0));
        Intent open = next(a);
        assertEquals(New2CustomerDetailActivity.class.getName(), target(open));
        assertEquals(101, open.getIntExtra("customerId", 0));
        assertEquals(201, open.getIntExtra("keyId", 0)); // 赵客户's sign-up

        // Page 3 is selected and frames run before its view is read, so its fragment has a view
        // and its list can load.
        vp.setCurrentItem(3);
        frames();
        RecyclerView channel = pages.getItem(3).getView().findViewById(R.id.rcv_gby);
        rows(channel, 1);
        assertEquals("李客户", text(row(channel, 0), R.id.tv_name));
    }

    /** The lead orders the stand-in stores for tasting 1, newest last. */
    private static List<Map<String, Object>> ordersOfTasting1() {
        List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (Map<String, Object> o : Store.all("lead_orders")) {
            // String.valueOf lets the match work whether taseingid was stored as a number or as
            // text.
            if ("1".equals(String.valueOf(o.get("taseingid")))) list.add(o);
        }
        return list;
    }

    @Test
    public void teamLeaderPicksStaffAndTripAndOrders() throws Exception {
        TeamleaderActivity leaders = start(TeamleaderActivity.class, extras("taseingid", 1, "toSignUpAsOf", true));
        // No leader is registered for tasting 1 yet, so the empty view shows.
        AppTestRunner.waitFor(() -> leaders.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        click(leaders.findViewById(R.id.tv_right));
        Intent open = next(leaders);
        assertEquals(SelectTeamLeaderActivity.class.getName(), target(open));

        SelectTeamLeaderActivity pick = start(SelectTeamLeaderActivity.class, open);
        RecyclerView staff = pick.findViewById(R.id.rv);
        rows(staff, 2);
        // Confirming with nobody selected only shows a toast and starts nothing.
        click(pick.findViewById(R.id.btn));
        assertEquals("请选择带队人员", ShadowToast.getTextOfLatestToast());
        // Tapping both rows selects staff 2 and 3, whose ids are passed on joined with a comma,
        // "2,3".
        click(row(staff, 0));
        click(row(staff, 1));
        click(pick.findViewById(R.id.btn));
        open = next(pick);
        assertEquals(SelectStrokeActivity.class.getName(), target(open));
        assertEquals("2,3", open.getStringExtra("selectedStaff"));

        SelectStrokeActivity trip = start(SelectStrokeActivity.class, open);
        RecyclerView trips = trip.findViewById(R.id.rv);
        rows(trips, 2);
        // Row 0 costs 199.9 per leader, so for two leaders the total is 2 × 199.9 = 399.8.
        assertEquals("¥199.9", text(row(trips, 0), R.id.tv_price));
        click(row(trips, 0));
        assertEquals("合计: 399.8元", text(trip.findViewById(android.R.id.content), R.id.tv_total));
        // Submitting stores one order with status 3 before payment; the payment step then fails
        // because the payment client is missing and says so in a toast.
        click(trip.findViewById(R.id.btn));
        AppTestRunner.waitFor(() -> ordersOfTasting1().size() == 1);
        Map<String, Object> order = ordersOfTasting1().get(0);
        assertEquals("2,3", order.get("lead_userid"));
        assertEquals(3, order.get("status")); // unpaid until WeChat answers
        assertEquals(399.8, ((Number) order.get("price")).doubleValue(), 0.001);
        AppTestRunner.waitFor(() -> "您还没有安装微信客户端,请先安装微信客户端然后完成支付".equals(ShadowToast.getTextOfLatestToast()));
        // The count is taken before the second tap, so the wait below expects exactly one new
        // toast from it.
        int toasts = ShadowToast.shownToastCount();
        AppTestRunner.later(); // past FastClickUtils' guard
        click(trip.findViewById(R.id.btn)); // again: pays the saved order (leadersPay), no new order
        AppTestRunner.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // The retry paid the existing order, so there is still only one.
        assertEquals(1, ordersOfTasting1().size());
    }

    /** The trip screen for leaders 2 and 3 of tasting 1, its first trip ordered and the prepay arrived (no WeChat here). */
    private org.robolectric.android.controller.ActivityController<SelectStrokeActivity> orderedTrip() throws Exception {
        // setClass turns the extras intent into an explicit one for the trip screen.
        Intent i = extras("selectedStaff", "2,3", "taseingid", 1).setClass(app, SelectStrokeActivity.class);
        org.robolectric.android.controller.ActivityController<SelectStrokeActivity> c =
                Robolectric.buildActivity(SelectStrokeActivity.class, i).setup();
        RecyclerView trips = c.get().findViewById(R.id.rv);
        rows(trips, 2);
        click(row(trips, 0));
        click(c.get().findViewById(R.id.btn));
        // Any toast marks that ordering finished and the payment step has reported.
        AppTestRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return c;
    }

    @Test
    public void paymentStateDecidesTheNextScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectStrokeActivity> c = orderedTrip();
        SelectStrokeActivity trip = c.get();
        Map<String, Object> order = ordersOfTasting1().get(0);

        Map<String, Object> paid = new java.util.LinkedHashMap<>();
        paid.put("status", 1); // what WeChat's notice to the server does
        Store.update("lead_orders", order.get("id"), paid);
        MyApplication.WXPAYCODE = "0"; // what WXPayEntryActivity sets on WeChat's answer
        // The screen acts on the payment answer when it resumes, so pausing and resuming it
        // triggers that handling.
        c.pause().resume(); // back from WeChat
        Intent open = next(trip);
        assertEquals(PaymentSuccessfulTeamLeaderActivity.class.getName(), target(open));
        // orderId carries the id of the order just paid.
        assertEquals(order.get("id"), open.getIntExtra("orderId", -1));
        assertTrue(trip.isFinishing());
    }

    @Test
    public void cancelledPaymentOpensTheSavedOrderOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectStrokeActivity> c = orderedTrip();
        SelectStrokeActivity trip = c.get();
        MyApplication.WXPAYCODE = "-2"; // WeChat's answer: cancelled
        c.pause().resume();
        Intent open = next(trip);
        assertEquals(LeadersOrderDetailActivity.class.getName(), target(open));
        assertEquals(ordersOfTasting1().get(0).get("id"), open.getIntExtra("orderId", -1));
        assertEquals("", MyApplication.WXPAYCODE); // the answer is handled once
        // an answer for another screen's order leaves a trip screen that placed none as it is
        MyApplication.WXPAYCODE = "-2";
        SelectStrokeActivity again = Robolectric.buildActivity(SelectStrokeActivity.class, trip.getIntent()).setup().get();
        frames();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void freeTripIsPaidAtOnceAndRegistersTheLeader() throws Exception {
        // Only staff 2 this time, and row 1 is the free trip, so no payment step is needed.
        SelectStrokeActivity free = start(SelectStrokeActivity.class, extras("selectedStaff", "2", "taseingid", 1));
        RecyclerView trips = free.findViewById(R.id.rv);
        rows(trips, 2);
        click(row(trips, 1));
        click(free.findViewById(R.id.btn));
        Intent open = next(free);
        assertEquals(PaymentSuccessfulTeamLeaderActivity.class.getName(), target(open));
        // The free order is stored directly with status 1, paid.
        assertEquals(1, Store.find("lead_orders", "id", open.getIntExtra("orderId", -1)).get("status"));

        TeamleaderActivity leaders = start(TeamleaderActivity.class, extras("taseingid", 1, "toSignUpAsOf", true));
        RecyclerView registered = leaders.findViewById(R.id.rv);
        // Once paid, the leader appears in the leader list and drops out of the staff picker,
        // which now offers only the other adviser.
        rows(registered, 1);
        assertEquals("李顾问", text(row(registered, 0), R.id.tv_name));
        SelectTeamLeaderActivity pick = start(SelectTeamLeaderActivity.class, extras("taseingid", 1));
        RecyclerView staff = pick.findViewById(R.id.rv);
        rows(staff, 1); // 李顾问 leads already
        assertEquals("王顾问", text(row(staff, 0), R.id.tv_name));

        // tv_right opens the tasting's description, which the H5 screen loads from data with a
        // base URL rather than from a URL.
        click(free.findViewById(R.id.tv_right));
        open = next(free);
        assertEquals(DescriptionH5Activity.class.getName(), target(open));
        Activity h5 = start(DescriptionH5Activity.class, open);
        assertEquals("千岛湖品鉴会说明", text(h5.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("<p>带队人员负责全程陪同客户</p>",
                shadowOf((android.webkit.WebView) h5.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void tripsOfAnUnknownTastingShowNoContentAndNoDescription() throws Exception {
        // Tasting 99 does not exist: the trip list shows its empty view with 暂无内容 plus a failure
        // toast.
        SelectStrokeActivity trip = start(SelectStrokeActivity.class, extras("selectedStaff", "2", "taseingid", 99));
        AppTestRunner.waitFor(() -> trip.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容", text(trip.findViewById(android.R.id.content), R.id.tv));
        AppTestRunner.waitFor(() -> ShadowToast.shownToastCount() == 1); // the trips' failure
        // The description link fails too, with a second toast, and opens nothing.
        click(trip.findViewById(R.id.tv_right));
        AppTestRunner.waitFor(() -> ShadowToast.shownToastCount() == 2); // the description's
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        frames();
        assertNull(shadowOf(trip).getNextStartedActivity());
    }

    @Test
    public void leaderOrderForStaffAlreadyLeadingIsRefusedWithADialog() throws Exception {
        // An order for tasting 1 by user 1, with staff 3 as leader and status 1, already exists
        // before the screen opens.
        Map<String, Object> o = new java.util.LinkedHashMap<>();
        o.put("user_id", 1);
        o.put("taseingid", 1);
        o.put("lead_userid", "3");
        o.put("status", 1);
        Store.insert("lead_orders", o);
        SelectStrokeActivity trip = start(SelectStrokeActivity.class, extras("selectedStaff", "2,3", "taseingid", 1));
        RecyclerView trips = trip.findViewById(R.id.rv);
        rows(trips, 2);
        click(row(trips, 0));
        // Ordering for staff 2 and 3 is refused because staff 3 already leads; a dialog names that
        // person, and no order is added beside the inserted one.
        click(trip.findViewById(R.id.btn));
        AppTestRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("王顾问已报名带队", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(1, ordersOfTasting1().size());
    }

    /** ToastUtils.showToast drops a toast within 2.4 s of the last one (and NoDoubleClickListener a tap within 1 s). */
    private static void submit(Activity a) throws InterruptedException {
        // 2500 ms is just over the 2.4 s toast window and the 1 s tap guard; advancing the looper
        // clock does not move those, so the thread really sleeps.
        Thread.sleep(2500); // both read the wall clock
        click(a.findViewById(R.id.tvSubmit));
    }

    @Test
    public void addAndEditATeamLeader() throws Exception {
        // flag 1 opens the screen for adding a team leader.
        AddCaptainActivity add = start(AddCaptainActivity.class, extras("flag", 1));
        android.widget.EditText name = add.findViewById(R.id.etCaptainName);
        android.widget.EditText phone = add.findViewById(R.id.etCaptainPhone);
        assertEquals("添加带队人员", text(add.findViewById(android.R.id.content), R.id.actionbar_title));
        submit(add);
        assertEquals("请输入带队人员姓名", ShadowToast.getTextOfLatestToast());
        // The name field's input filter drops the digit and the exclamation mark, as the next line
        // shows.
        name.setText("赵1带队!");
        assertEquals("赵带队", name.getText().toString()); // only letters stay
        // Eleven digits yet refused as a phone number, so the check covers more than length.
        phone.setText("12345678901");
        submit(add);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13700000003");
        submit(add);
        // Saving finishes the screen; the new captain row is then looked up by its tel.
        AppTestRunner.waitFor(add::isFinishing);
        assertEquals("添加带队人员成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵带队", Store.find("captains", "tel", "13700000003").get("nickname"));

        // flag 2 edits captain 1, prefilled from the name and phone extras; saving updates tel on
        // that id.
        AddCaptainActivity edit = start(AddCaptainActivity.class, extras("flag", 2, "id", 1, "name", "王带队", "phone", "13700000001"));
        assertEquals("王带队", ((android.widget.EditText) edit.findViewById(R.id.etCaptainName)).getText().toString());
        ((android.widget.EditText) edit.findViewById(R.id.etCaptainPhone)).setText("13700000009");
        submit(edit);
        AppTestRunner.waitFor(edit::isFinishing);
        assertEquals("编辑带队人员成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000009", Store.find("captains", "id", 1).get("tel"));
    }

    @Test
    public void companionsCountFromOne() throws Exception {
        // MyApplication.bean is static, so the companion list comes from this parsed object, and
        // it is set back to null at the end.
        MyApplication.bean = new Gson().fromJson("{\"status\":2,\"df_num\":5,\"ry_json\":["
                + "{\"id\":\"330102199001011234\",\"name\":\"张三\",\"tel\":\"13900000001\",\"type\":\"朋友\"},"
                + "{\"id\":\"330102199202021234\",\"name\":\"李四\",\"tel\":\"13900000002\",\"type\":\"同事\"}]}", SubmitBean.class);
        SpUtil.getInstance(app).putInt("type", 1);
        BaseActivity a = host(new AccompanyInfoFragment());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rows(rv, 2);
        // Labels count from 1: row 0 reads 陪同人员1.
        assertEquals("陪同人员1", text(row(rv, 0), R.id.tvCount));
        assertEquals("张三", text(row(rv, 0), R.id.tvName));
        assertEquals("陪同人员2", text(row(rv, 1), R.id.tvCount));
        assertEquals("13900000002", text(row(rv, 1), R.id.tvPhoneNumber));
        click(row(rv, 1).findViewById(R.id.llEdit));
        Intent open = next(a);
        assertEquals(ColleagueActivity.class.getName(), target(open));
        // Editing passes flag 2 and the 0-based position 1 for the row labelled 2.
        assertEquals(2, open.getIntExtra("flag", 0));
        assertEquals(1, open.getIntExtra("position", -1));
        click(a.findViewById(R.id.rlAdd));
        open = next(a);
        // Adding passes flag 1 and the current size, 2.
        assertEquals(1, open.getIntExtra("flag", 0));
        assertEquals(2, open.getIntExtra("size", 0));
        MyApplication.bean = null;
    }
}
