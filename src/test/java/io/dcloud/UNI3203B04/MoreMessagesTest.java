/*
 * Tests MessageActivity and WriteMessagePresenter against the test backend, each test logged in as
 * user 1 of type 1. The message list is checked for ten rows newest first, a pull-up that grows it
 * to twelve, and a refresh that drops back to ten. It also checks the unread counters kept in
 * HomeRequestField, the screen each message row opens, the rebinding of a recycled row, and the
 * reload on the "radio_front_page_news" broadcast. The last test submits a consultation through
 * the presenter and reads the stored row.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Store;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.contract.WriteMessageContract;
import io.dcloud.UNI3203B04.request.presenter.WriteMessagePresenter;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.TeamleaderActivity;
import io.dcloud.UNI3203B04.view.message.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message page (list, more, refresh, counters, opening a message) and the consultation form. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MoreMessagesTest {
    /**
     * Shared Robolectric application, used as the Context for preferences, intents and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        SpUtil.getInstance(app).putInt("userId", 1);
        SpUtil.getInstance(app).putInt("userType", 1);
    }

    private static void frames() {
        // Advances the paused main looper by 100 ms so posted tasks and delayed UI updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private MessageActivity open(int currentItem) {
        Intent i = new Intent(app, MessageActivity.class);
        // A negative currentItem sends no extra, leaving the activity's default page, which the
        // first test expects to be 0.
        if (currentItem >= 0) i.putExtra("currentItem", currentItem);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, i).setup().get();
        frames();
        return a;
    }

    /**
     * Polls, stepping the looper each try, until the adapter holds exactly n items and the last
     * one is bound. That needs a list tall enough to lay out all n rows, which the 4000dp-high
     * qualifier provides.
     */
    private static void rows(final RecyclerView rv, final int n) throws Exception {
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n
                    && rv.findViewHolderForAdapterPosition(n - 1) != null;
        });
    }

    private static String content(RecyclerView rv, int pos) {
        // Reads a bound row's tvContent. findViewHolderForAdapterPosition returns null for rows
        // not laid out, so callers run rows first.
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void messagesPageByPageNewestFirst() throws Exception {
        MessageActivity a = open(-1);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView rv = a.findViewById(R.id.rvMessage);
        rows(rv, 10);
        assertEquals("系统维护通知：本周六凌晨停机一小时（11）", content(rv, 0));
        SmartRefreshLayout refresh = a.findViewById(R.id.rlRefresh);
        // A synthetic drag from y 3000 up to 0 on the refresh layout triggers its load-more, which
        // grows the list from 10 to 12.
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 3000, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 0, 0));
        rows(rv, 12);
        assertEquals("周客户报名了海湾一号", content(rv, 11));
        // autoRefresh reloads from the start, so the list returns to 10 rows.
        refresh.autoRefresh();
        rows(rv, 10);
    }

    @Test
    public void countersFollowTheUnreadMessagesAndNotices() throws Exception {
        // Both counters are set to -5 first, so the waits can tell that the screen has written
        // them.
        HomeRequestField.setNumberOfAnnouncements(app, -5);
        HomeRequestField.setNumbernumberGetnewread(app, -5);
        MessageActivity a = open(-1);
        rows((RecyclerView) a.findViewById(R.id.rvMessage), 10);
        // three notices for everyone or for team leaders, none read yet
        AppTestRunner.waitFor(() -> HomeRequestField.getNumberOfAnnouncements(app) == 3);
        // Only checks that the message counter was written, not its exact value.
        AppTestRunner.waitFor(() -> HomeRequestField.getNumbernumberGetnewread(app) >= 0);
        int unread = 0;
        // Counts user 1's stored messages whose isread is not "1". String.valueOf lets numbers and
        // strings compare alike.
        for (Map<String, Object> m : Store.all("messages")) {
            if ("1".equals(String.valueOf(m.get("uid"))) && !"1".equals(String.valueOf(m.get("isread")))) unread++;
        }
        assertEquals(2, unread); // the page shown counts as read
    }

    @Test
    public void customerMessageOpensTheCustomersDetail() throws Exception {
        MessageActivity a = open(-1);
        RecyclerView rv = a.findViewById(R.id.rvMessage);
        rows(rv, 10);
        // newest first: 12 (type 0), 11 (type 4), 10 (type 1, customer 105)
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.shadowRelativeLayout).performClick();
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(New2CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(105, detail.getIntExtra("customerId", -1));
    }

    @Test
    public void leaderMessageOpensTheTastingsLeaderPage() throws Exception {
        MessageActivity a = open(-1);
        RecyclerView rv = a.findViewById(R.id.rvMessage);
        rows(rv, 10);
        // Row 1 is the type 4 message. Its click starts the next screen at once, so no wait is
        // needed before getNextStartedActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shadowRelativeLayout).performClick();
        Intent leader = shadowOf(a).getNextStartedActivity();
        assertEquals(TeamleaderActivity.class.getName(), leader.getComponent().getClassName());
        assertEquals(1, leader.getIntExtra("taseingid", -1));
        // The plain message in row 0 shows no arrow.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMore).getVisibility());
        // a recycled row: the holder of the plain message (no arrow) now shows the leader's message
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        // Binding position 1 into row 0's holder must make rlMore visible again, so the adapter
        // has to set the arrow's visibility in both directions.
        rv.getAdapter().onBindViewHolder(h, 1);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rlMore).getVisibility());
    }

    @Test
    public void pushOpensTheAnnouncementsAndNewsReloadsTheList() throws Exception {
        // Opening with currentItem 1 starts on the second page.
        MessageActivity a = open(1);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView rv = a.findViewById(R.id.rvMessage);
        rows(rv, 10);
        // A new message for user 1 is inserted straight into the store, with an addtime meant to
        // sort it first.
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("uid", 1);
        m.put("type", 0);
        m.put("toid", 0);
        m.put("content", "新消息");
        m.put("addtime", "2026-12-20 10:00");
        Store.insert("messages", m);
        // The broadcast alone makes the list reload, with no user action.
        app.sendBroadcast(new Intent("radio_front_page_news"));
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.findViewHolderForAdapterPosition(0) != null && "新消息".equals(content(rv, 0));
        });
    }

    @Test
    public void consultationIsStored() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 99 marks "no answer yet", and the wait below needs the view to receive 0.
        final int[] result = {99};
        WriteMessageContract.View view = new WriteMessageContract.View() {
            public void selecttrends(int r) {
                result[0] = r;
            }

            public void showDialog() {
            }

            public void concealDialog() {
            }
        };
        // The stored row's xm_id of 1 comes from the project id set here.
        HomeRequestField.setProjectId(app, 1);
        new WriteMessagePresenter(host, view).selecttrends(1, 1, "想了解海湾一号的价格", 2);
        AppTestRunner.waitFor(() -> result[0] == 0);
        Map<String, Object> row = Store.find("consultations", "user_id", 1);
        assertEquals("想了解海湾一号的价格", row.get("content"));
        assertEquals("1", String.valueOf(row.get("xm_id")));
        // One submission stores exactly one consultation row.
        assertTrue(Store.all("consultations").size() == 1);
    }
}
