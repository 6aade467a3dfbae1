/*
 * Robolectric tests of MainActivity's Daily tab: the tests act on the screen, then check its views
 * and the tables behind backend.Store. setUp puts user 2 and the name 李顾问 into SpUtil before any
 * activity is built, and the assertions on uid 2 and on that name rely on those values. open()
 * builds MainActivity, switches to the tab, finds the list and waits for the first page. The row
 * helper then forces a layout so bound rows can be looked up. openTab, tab and items are static so
 * DailyPublishTest can use them too.
 */
package io.dcloud.UNI3203B04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicMsgActivity;

import java.util.List;
import java.util.Map;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/** The Daily tab (MainActivity's third page): feed, likes, comments, unread messages, expand. */
@RunWith(AppTestRunner.class)
public class DailyFeedTest {

    private View host; // the Daily tab's view in MainActivity
    private RecyclerView list;
    private MainActivity main;

    @Before
    public void setUp() {
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.putInt("userId", 2);
        sp.putString("userName", "李顾问");
    }

    private void open() throws Exception {
        // Keeps the activity, because the offline and message tests later need its system services
        // and started intents.
        main = openTab().get();
        host = tab(main);
        list = host.findViewById(R.id.rcv_dynamics);
        // The feed loads after setup returns, so reading rows() before this wait would give an
        // empty list.
        AppTestRunner.waitFor(() -> rows().size() > 0);
    }

    /** MainActivity with its third tab (动态) chosen, as the user opens the Daily tab. */
    static ActivityController<MainActivity> openTab() {
        // setup() carries the activity through create, start and resume, so the radio button
        // exists and can be clicked right away.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        DailyPublishTest.click(c.get().findViewById(R.id.mRadio2));
        return c;
    }

    /** The Daily tab's own view (other tabs use some of the same ids). */
    static View tab(MainActivity a) {
        // Returns the view of the first DailyFragment found; Fragment.getView is null if that
        // fragment has not created its view yet.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof io.dcloud.UNI3203B04.view.fragment.DailyFragment) return f.getView();
        }
        throw new AssertionError("no Daily tab");
    }

    private List<DynamicBean> rows() {
        return items(list);
    }

    /** The data items a BaseQuickAdapter list shows (none while its empty view shows). */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView rv) {
        // A list whose adapter is not a BaseQuickAdapter throws ClassCastException here, while a
        // list with no adapter gives an empty result.
        BaseQuickAdapter<T, ?> a = (BaseQuickAdapter<T, ?>) rv.getAdapter();
        List<T> out = new java.util.ArrayList<>();
        // getItemCount can count cells that getItem cannot return, such as the empty view's cell,
        // and the IndexOutOfBoundsException then ends the loop instead of failing the test.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            try {
                out.add(a.getItem(i));
            } catch (IndexOutOfBoundsException e) {
                break;
            }
        }
        return out;
    }

    private View row(int position) {
        // Forces a 480 by 8000 pixel layout so that rows are bound and findViewByPosition can
        // return them; a row placed below that height would come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void click(View v) {
        // Delegates so that every tap here also idles the main looper.
        DailyPublishTest.click(v);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedPagesFiltersAndIsKeptForOffline() throws Exception {
        // The first page holds 10 rows, the newest being journal 12; the eleventh visible journal
        // comes only with the drag below.
        open();
        // user 2 sees 11 of the 12 journals (no 5 is user 3's, hidden from workmates), newest first
        assertEquals(10, rows().size());
        assertEquals(12, rows().get(0).getDy_id());
        assertEquals("李顾问", text(row(0), R.id.tv_nickname));
        assertEquals("日志", text(row(0), R.id.tv_flag));
        assertEquals("跟进", text(row(2), R.id.tv_flag));
        assertEquals("今天跟进了李先生", text(row(2), R.id.tv_follow_title));

        SmartRefreshLayout refresh = host.findViewById(R.id.sfl_refresh);
        // Dragging from y 3000 up to y 0 pulls up the footer and asks for the next page; the wait
        // then expects all 11 rows, with the oldest (id 1) last.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3000, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 0, 0));
        AppTestRunner.waitFor(() -> rows().size() == 11);
        assertEquals(1, rows().get(10).getDy_id());

        // iv_choose opens a popup of type filters; picking 跟进 reloads the list with 4 rows, all of
        // type 2.
        click(host.findViewById(R.id.iv_choose));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.tv_publish_follow)); // "跟进"
        AppTestRunner.waitFor(() -> rows().size() == 4);
        for (DynamicBean b : rows()) assertEquals(2, b.getType());

        // the rows were kept with LitePal, once each, for this user only
        List<DynamicBean> kept = LitePal.where("uid=?", "2").find(DynamicBean.class);
        // The count stays 11 after the first page was fetched a second time and the filtered
        // reload ran.
        assertEquals(11, kept.size());

        // Once the network is gone, a new MainActivity shows the 11 rows kept by LitePal instead
        // of asking the server.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        View offline = tab(openTab().get());
        RecyclerView offlineList = offline.findViewById(R.id.rcv_dynamics);
        assertEquals(11, items(offlineList).size());
    }

    @Test
    public void likeAndCommentOnARow() throws Exception {
        open();
        // journal 11 (user 1's log) is liked by user 2 in the seed: unlike it, then like it again
        int pos = 1;
        // Row 1 is journal 11, the row whose like by user 2 comes from the seed.
        assertEquals(11, rows().get(pos).getDy_id());
        // Each tap toggles the like, so two taps end in the seed's state again: one like, by 李顾问.
        click(row(pos).findViewById(R.id.iv_zan));
        AppTestRunner.waitFor(() -> rows().get(pos).getLike_num() == 0);
        assertTrue(Store.all("journal_likes").stream().noneMatch(l -> l.get("journal_id").equals(11)));
        click(row(pos).findViewById(R.id.iv_zan));
        AppTestRunner.waitFor(() -> rows().get(pos).getLike_num() == 1);
        assertEquals("李顾问", text(row(pos), R.id.tv_zan_name_list));

        // The comment dialog is the newest dialog shown, so ShadowDialog.getLatestDialog finds it.
        click(row(pos).findViewById(R.id.iv_comment));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("收到，学习了");
        click(dialog.findViewById(R.id.tv_send));
        AppTestRunner.waitFor(() -> rows().get(pos).getComment_num() == 1);
        LinearLayout comments = row(pos).findViewById(R.id.ll_comment_list);
        assertEquals("李顾问 : 收到，学习了", ((TextView) comments.getChildAt(0)).getText().toString());

        // a reply: tap the comment line, then the reply names its author
        click(comments.getChildAt(0));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复李顾问：", ((EditText) dialog.findViewById(R.id.et_input)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("补充一点");
        click(dialog.findViewById(R.id.tv_send));
        AppTestRunner.waitFor(() -> rows().get(pos).getComment_num() == 2);
        // The reply is linked to the first comment through pid; both values are turned into
        // strings before the comparison.
        Map<String, Object> reply = Store.find("journal_comments", "content", "补充一点");
        assertEquals(String.valueOf(Store.find("journal_comments", "content", "收到，学习了").get("id")),
                String.valueOf(reply.get("pid")));
        // user 1 (the author) was told of the like and both comments
        assertEquals(3, Store.all("journal_msgs").stream().filter(m -> m.get("uid").equals(1)).count());
    }

    @Test
    public void unreadBadgeOpensTheMessages() throws Exception {
        open();
        // rl_msg is the unread badge; it becomes visible once user 2's unread count has loaded,
        // which is 2 in the seed.
        View badge = host.findViewById(R.id.rl_msg);
        AppTestRunner.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_msg_num)).getText().toString());
        // a pushed "new message" (status 3, as PushIntentService posts it) adds one
        org.greenrobot.eventbus.EventBus.getDefault().post(new io.dcloud.UNI3203B04.view.activity.event.AppStateEvent(1, 3));
        assertEquals("3", ((TextView) host.findViewById(R.id.tv_msg_num)).getText().toString());

        badge.performClick();
        // Robolectric records started activities without launching them, so the test builds
        // DynamicMsgActivity itself from the same intent.
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicMsgActivity.class.getName(), next.getComponent().getClassName());
        DynamicMsgActivity msgs = Robolectric.buildActivity(DynamicMsgActivity.class, next).setup().get();
        RecyclerView rv = msgs.findViewById(R.id.rcv_msg);
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // once seen they count as read, and the tab's badge goes
        AppTestRunner.waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(0, Store.all("journal_msgs").stream().filter(m -> m.get("read").equals(0)).count());
    }

    @Test
    public void longLogsExpandAndCollapseEachOnItsOwn() throws Exception {
        open();
        // Rows 0 and 3 each have their own see-more toggle: expanding row 3 must leave row 0
        // expanded, and collapsing row 0 restores its 查看全文 label.
        View first = row(0);
        View other = row(3);
        click(first.findViewById(R.id.tv_see_more_or_not));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_see_more).getVisibility());
        assertEquals("收起", text(first, R.id.tv_see_more_or_not));
        click(other.findViewById(R.id.tv_see_more_or_not));
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_see_more).getVisibility());
        click(first.findViewById(R.id.tv_see_more_or_not));
        assertEquals(View.GONE, first.findViewById(R.id.ll_see_more).getVisibility());
        assertEquals("查看全文", text(first, R.id.tv_see_more_or_not));
    }
}
