/*
 * Tests for the order centre: tasting orders for advisers and team-leader orders, with their
 * lists, search, detail, cancel and payment, plus the tasting page under Home. Static helpers log
 * a user in through SpUtil, start screens, find fragments nested one level deep, wait for lists
 * and texts, and take started intents off the queue. Payment is driven in two halves. A tap stores
 * a prepay id and ends at the no-client toast; then paidAtWechat marks the order paid in the Store
 * and wechatAnswers hands a response to WXPayEntryActivity, and the screen's check on resume opens
 * the success screen. Several tests switch to user 1 as leader after the default adviser login.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Store;

import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.view.activity.H5TastingActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.ConfirmOrderActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.SuccessfulAppointmentActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderSearchActivity;
import io.dcloud.UNI3203B04.view.activity.order.NewOrderActivity;
import io.dcloud.UNI3203B04.view.activity.order.OrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.OrderDetailActivity2_3_3;
import io.dcloud.UNI3203B04.view.activity.order.OrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.OrderWatchPersonActivity2_3_3;
import io.dcloud.UNI3203B04.view.activity.order.TastingOrderSearchActivity;
import io.dcloud.UNI3203B04.view.fragment.HomeFragment;
import io.dcloud.UNI3203B04.view.fragment.TastingFrament;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersContributionFragment;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersContributionSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersSuccessfulPaymentFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.ContributionFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.PayBackFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.SuccessfulPaymentFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingContributionSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingOrderFragment;
import io.dcloud.UNI3203B04.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders (tasting and team-leader), their search, detail, cancel and payment, and Home's tasting page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrdersJobsTest {
    /**
     * The Robolectric application, shared by the static helpers.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The toast the payment ends on when no WeChat client is installed; reaching it means the
     * prepay step has already run.
     */
    static final String NO_WECHAT = "您还没有安装微信客户端,请先安装微信客户端然后完成支付";

    @Before
    public void reset() throws Exception {
        // Each test starts as adviser 2; leader tests call login(1, 1) next. No phone is stored
        // here.
        login(2, 2);
    }

    /** What LoginActivity stores: the user's id and group (1 team leader, 2 adviser). */
    static void login(int id, int type) {
        SpUtil.getInstance(app()).putInt("userId", id);
        SpUtil.getInstance(app()).putInt("userType", type);
    }


    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent i = new Intent(app(), cls);
        if (extras != null) i.putExtras(extras);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        frames();
        return a;
    }

    /** The fragment of that class among the activity's fragments and theirs. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Looks at the activity's fragments and one level of their children; deeper fragments are
        // not found, and the first match wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) return cls.cast(c);
            }
        }
        // Fails the test instead of returning null when no fragment of that class is attached.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView rows(View root, int id, int n) throws Exception {
        RecyclerView rv = root.findViewById(id);
        // Each poll idles the looper, then needs the exact count and a bound holder at the last
        // position, so row can read every row; returns the list for chaining.
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n
                    && rv.findViewHolderForAdapterPosition(n - 1) != null;
        });
        return rv;
    }

    static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitText(View root, int id, String expected) throws Exception {
        // Idles the looper on each poll, so a text set by a request callback becomes visible.
        AppTestRunner.waitFor(() -> {
            frames();
            return expected.equals(text(root, id));
        });
    }

    static Intent next(Activity a) throws Exception {
        // Consumes the intent, so the following call waits for the next screen started.
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    static Object status(String table, int id) {
        // Returns the raw status value; tests compare it as an int or through String.valueOf.
        return Store.find(table, "id", id).get("status");
    }

    /** WeChat's answer to the payment, as WeChat would hand it to WXPayEntryActivity. */
    static void wechatAnswers(int errCode) {
        // Created but not resumed, then onResp is called directly; the entry screen must finish
        // itself after handing over the answer.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    /** WeChat's server telling the backend the order is paid. */
    static void paidAtWechat(String table, int id) {
        // Writes status 1 straight into the Store, as the payment notification would, before the
        // app asks for the order's state.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        Store.update(table, id, m);
    }

    @Test
    public void orderCentreSwitchesBetweenTastingAndLeaderOrders() throws Exception {
        NewOrderActivity adviser = start(NewOrderActivity.class, null);
        // For an adviser the leader tab is hidden and search opens the tasting search.
        assertEquals(View.GONE, adviser.findViewById(R.id.tvLeaders).getVisibility());
        adviser.findViewById(R.id.ivSearch).performClick();
        assertEquals(TastingOrderSearchActivity.class.getName(), target(next(adviser)));

        login(1, 1);
        NewOrderActivity leader = start(NewOrderActivity.class, null);
        ViewPager vp = leader.findViewById(R.id.vp);
        // The leader tab moves the pager to page 1 and sets the static MyApplication.orderType to
        // 1, which decides where search goes.
        leader.findViewById(R.id.tvLeaders).performClick();
        assertEquals(1, vp.getCurrentItem());
        assertEquals(1, MyApplication.orderType);
        leader.findViewById(R.id.ivSearch).performClick();
        assertEquals(LeadersOrderSearchActivity.class.getName(), target(next(leader)));
        // Switching back resets both to 0, so the static value does not leak into later tests.
        leader.findViewById(R.id.tvTasting).performClick();
        assertEquals(0, vp.getCurrentItem());
        assertEquals(0, MyApplication.orderType);
    }

    @Test
    public void tastingOrdersUnpaidCompletedAndRefunded() throws Exception {
        NewOrderActivity a = start(NewOrderActivity.class, null);
        View unpaid = fragment(a, ContributionFragment.class).getView();
        // Two unpaid orders; row 0 is order 2 and row 1 is order 1.
        RecyclerView rv = rows(unpaid, R.id.recyclerView, 2);
        assertEquals("千岛湖体验日", text(row(rv, 0), R.id.tvCustomName));
        assertEquals("398.0元", text(row(rv, 1), R.id.tvMoney));
        // The pay button shows a countdown, so only its prefix is checked.
        assertTrue(text(row(rv, 1), R.id.tvPayMoney).startsWith("支付29:"));
        row(rv, 1).findViewById(R.id.rlOrderCode).performClick();
        Intent open = next(a);
        assertEquals(OrderDetailActivity2_3_3.class.getName(), target(open));
        assertEquals(1, open.getIntExtra("orderId", 0));
        // The detail opens with the order id and status 3 for unpaid.
        assertEquals(3, open.getIntExtra("status", 0));

        RecyclerView done = rows(fragment(a, SuccessfulPaymentFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals("西湖品鉴会", text(row(done, 0), R.id.tvCustomName));
        assertEquals("2026-11-05 10:20:00", text(row(done, 0), R.id.tvTime));

        ((ViewPager) fragment(a, TastingOrderFragment.class).getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        frames();
        RecyclerView back = rows(fragment(a, PayBackFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals("198.0元", text(row(back, 0), R.id.tv_payback_money));
        row(back, 0).performClick();
        open = next(a);
        assertEquals(OrderPaybackDetailActivity.class.getName(), target(open));
        // The whole list bean travels as a serializable extra, not just the id.
        assertEquals(4, ((OrderBean.RetvalueBean.ListBean) open.getSerializableExtra("bean")).getOrderid());
        // Starting the detail with that intent copies its extras, bean included.
        OrderPaybackDetailActivity detail = start(OrderPaybackDetailActivity.class, open);
        waitText(detail.getWindow().getDecorView(), R.id.tvCustomerName, "周女士");
        assertEquals("报名失败", text(detail.getWindow().getDecorView(), R.id.tv_pay_back_type));
    }

    @Test
    public void tastingOrderSearchByName() throws Exception {
        TastingOrderSearchActivity a = start(TastingOrderSearchActivity.class, null);
        View tab = fragment(a, TastingContributionSearchFragment.class).getView();
        ((EditText) tab.findViewById(R.id.et_share)).setText("赵");
        RecyclerView rv = rows(tab, R.id.rvSearch, 1);
        assertEquals("千岛湖品鉴会", text(row(rv, 0), R.id.tvCustomName));
        row(rv, 0).findViewById(R.id.rlOrderCode).performClick();
        Intent open = next(a);
        assertEquals(OrderDetailActivity.class.getName(), target(open));
        assertEquals(1, open.getIntExtra("orderId", 0));
        // The unit price travels with the intent, so the old detail screen need not fetch it.
        assertEquals(398.0, open.getDoubleExtra("unitPrice", 0), 0.001);
        // cancelled from the search: the dialog closes
        row(rv, 0).findViewById(R.id.tvCancelOrder).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.tv_ok).performClick();
        // Status 2 is the cancelled state; the dialog closes only after the backend answers.
        AppTestRunner.waitFor(() -> "2".equals(String.valueOf(status("tasting_orders", 1))));
        AppTestRunner.waitFor(() -> !cancel.isShowing());
    }

    @Test
    public void orderDetailShowsTheOrderAndItsInspectionParty() throws Exception {
        Intent extras = new Intent().putExtra("orderId", 1).putExtra("unitPrice", 398.0);
        // The older detail screen takes the order id and unit price, the newer one the id and
        // status.
        View old = start(OrderDetailActivity.class, extras).getWindow().getDecorView();
        waitText(old, R.id.tvProjectName, "千岛湖品鉴会");
        assertEquals("待缴费", text(old, R.id.tvState));

        OrderDetailActivity2_3_3 a = start(OrderDetailActivity2_3_3.class, new Intent().putExtra("orderId", 1).putExtra("status", 3));
        View root = a.getWindow().getDecorView();
        waitText(root, R.id.tvPackageName, "二日游套餐");
        assertNull(root.findViewById(R.id.tvCustomerName)); // no customer rows that the screen leaves empty
        assertEquals("2人", text(root, R.id.tvNumber));
        // The inspection party shows one summary row that opens the full list of people.
        RecyclerView rv = rows(root, R.id.rcv_person, 1);
        assertEquals("考察人 : 赵先生", text(row(rv, 0), R.id.tvCustomName));
        row(rv, 0).findViewById(R.id.ivRightIcon).performClick();
        Intent open = next(a);
        assertEquals(OrderWatchPersonActivity2_3_3.class.getName(), target(open));
        View party = start(OrderWatchPersonActivity2_3_3.class, open).getWindow().getDecorView();
        // The full party has two people, each with a relation.
        RecyclerView people = rows(party, R.id.rcv_person, 2);
        assertEquals("赵先生", text(row(people, 0), R.id.tvCustomerName));
        assertEquals("赵太太", text(row(people, 1), R.id.tvCustomerName));
        assertEquals("配偶", text(row(people, 1), R.id.tvRelation));
    }

    @Test
    public void cancelATastingOrderFromItsDialog() throws Exception {
        NewOrderActivity a = start(NewOrderActivity.class, null);
        View unpaid = fragment(a, ContributionFragment.class).getView();
        RecyclerView rv = rows(unpaid, R.id.recyclerView, 2);
        // Row 1 is order 1; after the cancel the list reloads and only order 2 remains.
        row(rv, 1).findViewById(R.id.tvCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppTestRunner.waitFor(() -> "2".equals(String.valueOf(status("tasting_orders", 1))));
        rv = rows(unpaid, R.id.recyclerView, 1);
        assertEquals("千岛湖体验日", text(row(rv, 0), R.id.tvCustomName));
    }

    @Test
    public void zeroPriceOrderIsPaidWithoutWechat() throws Exception {
        NewOrderActivity a = start(NewOrderActivity.class, null);
        RecyclerView rv = rows(fragment(a, ContributionFragment.class).getView(), R.id.recyclerView, 2);
        // Order 2 costs nothing, so paying skips WeChat: it is marked paid at once, the success
        // screen opens and the list screen finishes.
        row(rv, 0).findViewById(R.id.tvPayMoney).performClick();
        Intent open = next(a);
        assertEquals(SuccessfulAppointmentActivity.class.getName(), target(open));
        assertEquals(1, status("tasting_orders", 2));
        assertTrue(a.isFinishing());
        View done = start(SuccessfulAppointmentActivity.class, open).getWindow().getDecorView();
        assertEquals("预约成功", text(done, R.id.tv_title));
    }

    @Test
    public void wechatAnswerPaidLeadsToTheStateCheck() throws Exception {
        // The controller is kept so the test can pause, resume and destroy the screen.
        ActivityController<NewOrderActivity> c = Robolectric.buildActivity(NewOrderActivity.class).setup();
        NewOrderActivity a = c.get();
        RecyclerView rv = rows(fragment(a, ContributionFragment.class).getView(), R.id.recyclerView, 2);
        Locale.setDefault(Locale.GERMANY); // a device whose decimal separator is a comma pays as well
        try {
            row(rv, 1).findViewById(R.id.tvPayMoney).performClick();
            AppTestRunner.waitFor(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the US locale even when the wait fails, so later tests are not affected.
            Locale.setDefault(Locale.US);
        }
        // The tap must have stored a prepay id before stopping at the toast.
        assertNotNull(Store.find("tasting_orders", "id", 1).get("prepayid"));

        // The backend learns of the payment first; then the WeChat answer with code 0 arrives.
        paidAtWechat("tasting_orders", 1);
        wechatAnswers(0);
        // The entry screen keeps the answer's code in the static WXPAYCODE until the order screen
        // reads it.
        assertEquals("0", MyApplication.WXPAYCODE);
        // Resuming makes the screen read the stored code and ask the backend for the order's
        // state.
        c.pause().resume();
        c.pause().stop().destroy(); // the screen closes before the state check answers
        // The success screen still opens and gets order 1 as a serializable PlaceAnOrder.
        Intent open = next(a);
        assertEquals(SuccessfulAppointmentActivity.class.getName(), target(open));
        assertEquals(1, ((PlaceAnOrder) open.getSerializableExtra("placeAnOrder")).getId());
        // The code is reset to empty once consumed.
        assertEquals("", MyApplication.WXPAYCODE);
    }

    @Test
    public void confirmOrderShowsTheOrderAndPaysAZeroPrice() throws Exception {
        PlaceAnOrder order = new PlaceAnOrder(2, 0, "李顾问", "13800000002", "千岛湖体验日", 1,
                "2026-12-20 09:00", "2026-12-20 18:00", new PlaceAnOrder.Combo("免费体验套餐", 0));
        // The order travels as a serializable extra under the same key the success screen uses.
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new Intent().putExtra("placeAnOrder", order));
        View root = a.getWindow().getDecorView();
        assertEquals("免费体验套餐", text(root, R.id.tv_package));
        assertEquals("1人", text(root, R.id.tv_number_of_people));
        assertEquals("¥0.0", text(root, R.id.tv_total));
        // Builds the first row of the payment list directly from its adapter, without a parent
        // view.
        assertEquals("微信支付", text(((android.widget.ListView) root.findViewById(R.id.rv_show_order_list)).getAdapter()
                .getView(0, null, null), R.id.tv_pay_name));
        // At a price of 0 the confirm button pays without WeChat, marking order 2 paid.
        root.findViewById(R.id.btn).performClick();
        assertEquals(SuccessfulAppointmentActivity.class.getName(), target(next(a)));
        assertEquals(1, status("tasting_orders", 2));
    }

    @Test
    public void leaderOrdersListDetailPayCancelAndRefund() throws Exception {
        login(1, 1);
        NewOrderActivity a = start(NewOrderActivity.class, null);
        a.findViewById(R.id.tvLeaders).performClick();
        frames();
        // The leader's unpaid list holds one order, in his own name.
        RecyclerView rv = rows(fragment(a, LeadersContributionFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals("张队长", text(row(rv, 0), R.id.tvCustomName));
        assertEquals("99.5元", text(row(rv, 0), R.id.tvMoney));

        LeadersOrderSearchActivity s = start(LeadersOrderSearchActivity.class, null);
        View tab = fragment(s, LeadersContributionSearchFragment.class).getView();
        ((EditText) tab.findViewById(R.id.et_share)).setText("李");
        assertEquals("张队长", text(row(rows(tab, R.id.rvSearch, 1), 0), R.id.tvCustomName));

        ActivityController<LeadersOrderDetailActivity> c = Robolectric.buildActivity(LeadersOrderDetailActivity.class,
                new Intent(app(), LeadersOrderDetailActivity.class).putExtra("orderId", 1)).setup();
        View root = c.get().getWindow().getDecorView();
        waitText(root, R.id.tvState, "待缴费");
        assertEquals("李顾问", text(root, R.id.tvAppreciationTrip));
        root.findViewById(R.id.tvPayMoney).performClick();
        AppTestRunner.waitFor(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Store.find("lead_orders", "id", 1).get("prepayid"));
        paidAtWechat("lead_orders", 1);
        wechatAnswers(0);
        // On resume the screen checks the order and opens the leader's success screen with its id.
        c.pause().resume();
        Intent open = next(c.get());
        // The class is named by string in the check.
        assertEquals("io.dcloud.UNI3203B04.view.activity.teamleader.PaymentSuccessfulTeamLeaderActivity", target(open));
        assertEquals(1, open.getIntExtra("orderId", 0));

        // Order 3 is a refunded leader order whose trip lists two advisers.
        View refund = start(LeadersOrderPaybackDetailActivity.class, new Intent().putExtra("orderId", 3)).getWindow().getDecorView();
        waitText(refund, R.id.tvPaybackMoney, "199.0元");
        assertEquals("李顾问,王顾问", text(refund, R.id.tvAppreciationTrip));
    }

    @Test
    public void paidLeaderOrdersLoadPageAfterPage() throws Exception {
        login(1, 1);
        // Copies paid order 2 twenty-one times for 22 paid orders; at ten per page the list grows
        // 10, then 20, then 22.
        for (int k = 0; k < 21; k++) {
            Map<String, Object> paid = new LinkedHashMap<>(Store.find("lead_orders", "id", 2));
            // Without its id each copy gets a new one on insert instead of clashing with order 2.
            paid.remove("id");
            Store.insert("lead_orders", paid);
        }
        NewOrderActivity a = start(NewOrderActivity.class, null);
        a.findViewById(R.id.tvLeaders).performClick();
        frames();
        View done = fragment(a, LeadersSuccessfulPaymentFragment.class).getView();
        RecyclerView rv = done.findViewById(R.id.recyclerView);
        itemCount(rv, 10);
        // ActivitiesJobsTest.loadMore scrolls to the end and pulls the refresh layout for the next
        // page.
        ActivitiesJobsTest.loadMore(rv, done.findViewById(R.id.rl_refresh));
        itemCount(rv, 20);
        ActivitiesJobsTest.loadMore(rv, done.findViewById(R.id.rl_refresh));
        itemCount(rv, 22);
    }

    @Test
    public void cancelALeaderOrderFromItsDetail() throws Exception {
        login(1, 1);
        LeadersOrderDetailActivity a = start(LeadersOrderDetailActivity.class, new Intent().putExtra("orderId", 1));
        waitText(a.getWindow().getDecorView(), R.id.tvState, "待缴费");
        a.findViewById(R.id.tvCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals(2, status("lead_orders", 1));
    }

    @Test
    public void homeTastingPageListsSharesAndOpensATasting() throws Exception {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // HomeFragment is hosted in a bare activity; the tasting page is its child fragment, which
        // fragment finds one level down.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        frames();
        RecyclerView rv = fragment(a, TastingFrament.class).getView().findViewById(R.id.rv);
        AppTestRunner.waitFor(() -> {
            frames();
            // Waits for at least the first page of ten, since a load-more row may follow it.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10 && rv.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("千岛湖品鉴会", text(row(rv, 0), R.id.tv_name));
        row(rv, 0).findViewById(R.id.tv_share).performClick();
        // Sharing stores the tasting's id where HomeRequestField reads it, and opens the share
        // dialog.
        assertEquals(1, io.dcloud.UNI3203B04.request.HomeRequestField.getevaluationMeetingId(a));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppTestRunner.later(); // the list ignores a second tap within 500 ms
        // Tapping the row opens the web page for that tasting with its title.
        row(rv, 0).findViewById(R.id.root).performClick();
        Intent open = next(a);
        assertEquals(H5TastingActivity.class.getName(), target(open));
        assertEquals("千岛湖品鉴会", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("url").endsWith("/tasting/page?id=1"));
        // AppTestRunner.fetch loads the URL, which must serve a page headed with the tasting's
        // name.
        assertTrue(AppTestRunner.fetch(open.getStringExtra("url")).contains("<h1>千岛湖品鉴会</h1>"));
        assertNotNull(start(H5TastingActivity.class, open).findViewById(R.id.web_view));

        // 12 tastings: page 2 ends the list; after a refresh, load-more brings page 2 again
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Twelve tastings in all, so page 2 brings the count to 12 with no load-more row after it.
        itemCount(rv, 12);
        rv.scrollToPosition(0); // a pull to refresh starts at the top
        frames();
        // A refresh reloads page 1 only, dropping the rows from page 2.
        fragment(a, TastingFrament.class).refresh();
        itemCount(rv, 11); // page 1 and the load-more row
        // Scrolling to position 10, the load-more row, asks for page 2 again.
        rv.scrollToPosition(10);
        itemCount(rv, 12);
    }

    /**
     * Checks only the count, unlike rows, so it fits when the last row is a load-more row or not
     * yet laid out.
     */
    static void itemCount(RecyclerView rv, int n) throws Exception {
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        });
    }
}
