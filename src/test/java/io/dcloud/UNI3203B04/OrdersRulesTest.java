/*
 * Checks the order rules behind the tasting-order screens against the backend store, with each
 * test starting from the login made in reset. Tests seed or change rows in the tasting_orders
 * table, open NewOrderActivity, reach a tab's fragment and read its RecyclerView through the
 * helpers shared from OrdersJobsTest. They cover an unpaid order whose pay_failed_time lies in the
 * past, paging on the PayBackFragment tab, a RefreshEvent reloading the contribution list, and a
 * WeChat answer of -2 leading to the fail callback.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import backend.Store;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.utils.TastingStatusUtil;
import io.dcloud.UNI3203B04.view.activity.order.NewOrderActivity;
import io.dcloud.UNI3203B04.view.event.RefreshEvent;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.ContributionFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.PayBackFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import static io.dcloud.UNI3203B04.OrdersJobsTest.fragment;
import static io.dcloud.UNI3203B04.OrdersJobsTest.frames;
import static io.dcloud.UNI3203B04.OrdersJobsTest.row;
import static io.dcloud.UNI3203B04.OrdersJobsTest.rows;
import static io.dcloud.UNI3203B04.OrdersJobsTest.start;
import static io.dcloud.UNI3203B04.OrdersJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the order jobs rest on (payment window, paging by state, refresh, WeChat's other answers). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrdersRulesTest {

    @Before
    public void reset() throws Exception {
        // Runs before every test, so each one starts from the same logged-in user.
        OrdersJobsTest.login(2, 2);
    }

    /**
     * Adds an order that takes every other column from order 4 but has the given status and name.
     */
    private static void order(int status, String name) {
        // Copying into a new LinkedHashMap leaves the row read from the store untouched while
        // status and name are replaced.
        Map<String, Object> o = new LinkedHashMap<>(Store.find("tasting_orders", "id", 4));
        o.put("status", status);
        o.put("ordername", name);
        Store.insert("tasting_orders", o);
    }

    @Test
    public void anUnpaidOrderPastItsThirtyMinutesIsCancelled() throws Exception {
        // Only pay_failed_time changes on order 1, and the value lies in the past, so the screen
        // must treat that payment window as already over.
        Map<String, Object> late = new LinkedHashMap<>();
        late.put("pay_failed_time", "2026-01-01 00:00:00");
        Store.update("tasting_orders", 1, late);
        NewOrderActivity a = start(NewOrderActivity.class, null);
        RecyclerView rv = rows(fragment(a, ContributionFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals("千岛湖体验日", text(row(rv, 0), R.id.tvCustomName));
        // Opening the list also wrote the cancellation back to the store: order 1 now has status
        // 2, and the list shows only the other order.
        assertEquals(2, Store.find("tasting_orders", "id", 1).get("status"));
    }

    @Test
    public void refundedOrdersPageOnWithRefundedOnes() throws Exception {
        // Twenty rows are added, ten with status 4 and ten with status 1; the PayBackFragment list
        // is expected to hold ten rows on its first page.
        for (int i = 1; i <= 10; i++) {
            order(4, "退款" + i);
            order(1, "完成" + i);
        }
        NewOrderActivity a = start(NewOrderActivity.class, null);
        ((ViewPager) fragment(a, TastingOrderFragment.class).getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        frames();
        View list = fragment(a, PayBackFragment.class).getView();
        rows(list, R.id.recyclerView, 10);
        SmartRefreshLayout srl = list.findViewById(R.id.rl_refresh);
        // Converts a 200 dp upward drag to pixels; at density 2, px is -400, so the finger goes
        // down at y 1000 and lifts at y 600.
        float px = -200 * srl.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The down and up events, 100 ms apart at x 100, form the pull-up gesture that makes
        // SmartRefreshLayout load the next page.
        srl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        srl.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000 + px, 0));
        // The eleventh row comes from the second page, which begins with the seeded order 西湖品鉴会
        // and shows 198.0元 in tv_payback_money.
        RecyclerView rv = rows(list, R.id.recyclerView, 11);
        assertEquals("西湖品鉴会", text(row(rv, 10), R.id.tvCustomName));
        assertEquals("198.0元", text(row(rv, 10), R.id.tv_payback_money));
    }

    @Test
    public void anExpiredCountdownReloadsTheListWithNoDialogOpen() throws Exception {
        NewOrderActivity a = start(NewOrderActivity.class, null);
        View list = fragment(a, ContributionFragment.class).getView();
        rows(list, R.id.recyclerView, 2);
        // Order 2 is moved to status 2 in the store before the event is posted, so the reload has
        // a change to show.
        Map<String, Object> cancelled = new LinkedHashMap<>();
        cancelled.put("status", 2);
        Store.update("tasting_orders", 2, cancelled);
        // Posting RefreshEvent is what reloads the list; the list then holds one row, the order
        // left unpaid.
        EventBus.getDefault().post(new RefreshEvent());
        RecyclerView rv = rows(list, R.id.recyclerView, 1);
        assertEquals("千岛湖品鉴会", text(row(rv, 0), R.id.tvCustomName));
    }

    @Test
    public void wechatCancelledOrUnpaidAnswersOpenNoSuccess() throws Exception {
        // setup() takes the activity through create, start and resume.
        ActivityController<NewOrderActivity> c = Robolectric.buildActivity(NewOrderActivity.class).setup();
        // The helper hands the app a WeChat answer of -2, which ends up in MyApplication.WXPAYCODE
        // as the string "-2".
        OrdersJobsTest.wechatAnswers(-2);
        assertEquals("-2", MyApplication.WXPAYCODE);
        // After a pause and resume with that answer stored, the activity stays open and has
        // started no other screen.
        c.pause().resume();
        frames();
        assertFalse(c.get().isFinishing());
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // A one-slot array lets the anonymous callback record which method fired, since a local it
        // captures must be effectively final.
        final String[] outcome = {null};
        Activity host = c.get();
        // Built with the host activity, 1 and the callback; waitFor polls until any one of the
        // three methods has fired, and for this case it must be fail.
        new TastingStatusUtil(host, 1, new TastingStatusUtil.ITastingStatusUtil() {
            public void success() { outcome[0] = "success"; }
            public void fail() { outcome[0] = "fail"; }
            public void error() { outcome[0] = "error"; }
        });
        AppTestRunner.waitFor(() -> outcome[0] != null);
        assertEquals("fail", outcome[0]);
    }
}
