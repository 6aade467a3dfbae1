/*
 * Exercises the customer screens against the test backend, each test starting as user 2 of type 2.
 * It covers the customer list (search, filtering and title by type, the filter and team buttons,
 * opening a row) and the customer detail (header, two visit pages, switching project, the rows and
 * popup menu that start other screens, the related team). It also covers the visit situation form
 * (room count and companions). Screens are started through start, which copies only the extras of
 * a given intent into a fresh one. Later results are polled with AppTestRunner.waitFor while
 * frames advances the main looper 100 ms at a time. Started activities are caught with next
 * instead of being run, unless a test replays the caught intent itself.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.config.CustomerRequestField;
import io.dcloud.UNI3203B04.view.activity.ColleagueActivity;
import io.dcloud.UNI3203B04.view.activity.CustSwitchProjectActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerAnalysisActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerFilterActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerInfoActivity;
import io.dcloud.UNI3203B04.view.activity.MyCustomerTeamActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectFollowActivity;
import io.dcloud.UNI3203B04.view.activity.RelevantTeamActivity;
import io.dcloud.UNI3203B04.view.activity.me.CustomerActivity;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.me.New2VisitingSituationActivity;
import io.dcloud.UNI3203B04.view.activity.me.SignUpInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer list, the customer detail and the visit situation. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MoreCustomerTest {
    /**
     * Shared Robolectric application, used as the Context for preferences and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Every test starts as user 2 with user type 2, unless it calls login again before
        // starting a screen.
        login(2, 2);
    }

    /**
     * Writes the id and role that the screens read from SpUtil. Changing them after an activity is
     * started does not affect that activity's first load.
     */
    private void login(int id, int type) {
        SpUtil.getInstance(app).putInt("userId", id);
        SpUtil.getInstance(app).putInt("userType", type);
    }

    private static void frames() {
        // Advances the paused main looper by 100 ms so posted tasks and delayed UI updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Copies only the extras, so the component, action and flags of a caught intent are
        // dropped and the class given here is started instead.
        Intent i = new Intent(app, cls);
        if (intent != null && intent.getExtras() != null) i.putExtras(intent.getExtras());
        // setup() takes the activity through create, start and resume and makes its view visible.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        frames();
        return a;
    }

    private static Intent extra(String k, int v) {
        return new Intent().putExtra(k, v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        // Reads names straight from the adapter's ClientMsg items, so filtered data is seen
        // without a layout pass. With no adapter yet, it returns an empty list.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            out.add(String.valueOf(((io.dcloud.UNI3203B04.bean.ClientMsg) lv.getAdapter().getItem(i)).getName()));
        }
        return out;
    }

    private static Intent next(Activity a) throws Exception {
        // Peeks first so the wait does not consume the intent. getNextStartedActivity then removes
        // it, so the next call sees the following start.
        AppTestRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void myCustomersListAndSearch() throws Exception {
        // The list of type 1 for user 2 holds 5 customers.
        CustomerActivity a = start(CustomerActivity.class, extra("type", 1));
        ListView lv = a.findViewById(R.id.listView01);
        AppTestRunner.waitFor(() -> names(lv).size() == 5);
        // For user type 2 the title bar shows and the team button stays hidden. Compare login(1,
        // 1) in the next test, where it shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ivTeam).getVisibility());
        ((EditText) a.findViewById(R.id.et_share)).setText("钱");
        assertEquals("[钱客户]", names(lv).toString());
        ((EditText) a.findViewById(R.id.et_share)).setText("没有这个人");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlNoData).getVisibility());
        assertEquals("搜索结果为空", text(a, R.id.tv_empty_title));
    }

    @Test
    public void filteredListsByType() throws Exception {
        // Filter state lives in CustomerRequestField preferences. The query-style condition
        // "&name=赵" narrows the list of type 3 to one customer.
        CustomerRequestField.setUid(app, 2);
        CustomerRequestField.setFilterCondition(app, "&name=赵");
        CustomerActivity a = start(CustomerActivity.class, extra("type", 3));
        ListView lv = a.findViewById(R.id.listView01);
        AppTestRunner.waitFor(() -> names(lv).size() == 1);
        // Type 3 is titled "我的客户" ("my customers"), while type 2 below is titled "客户" and yields
        // one row with the same stored filter.
        assertEquals("我的客户", text(a, R.id.actionbar_title));
        assertEquals("赵客户", names(lv).get(0));
        CustomerActivity all = start(CustomerActivity.class, extra("type", 2));
        AppTestRunner.waitFor(() -> names((ListView) all.findViewById(R.id.listView01)).size() == 1);
        assertEquals("客户", text(all, R.id.actionbar_title));
    }

    @Test
    public void filterAndTeamButtonsOpenTheirScreens() throws Exception {
        login(1, 1);
        CustomerActivity a = start(CustomerActivity.class, extra("type", 1));
        MoreTeamTest.tap(a.findViewById(R.id.ivScreen));
        Intent filter = next(a);
        assertEquals(CustomerFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(1, filter.getIntExtra("type", -1));
        // Opening the filter stores the logged-in id, 1 after login(1, 1), as the filter uid.
        assertEquals(1, CustomerRequestField.getUid(app));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivTeam).getVisibility());
        MoreTeamTest.tap(a.findViewById(R.id.ivTeam));
        assertEquals(MyCustomerTeamActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void rowLoadsTheCustomerAndOpensHisDetail() throws Exception {
        CustomerActivity a = start(CustomerActivity.class, extra("type", 1));
        ListView lv = a.findViewById(R.id.listView01);
        AppTestRunner.waitFor(() -> names(lv).contains("赵客户"));
        int pos = names(lv).indexOf("赵客户");
        // Builds the row view straight from the adapter and clicks its name, so no ListView layout
        // pass is needed.
        lv.getAdapter().getView(pos, null, lv).findViewById(R.id.tv_name).performClick();
        Intent detail = next(a);
        assertEquals(New2CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets customer 101, the id behind the "赵客户" row.
        assertEquals(101, detail.getIntExtra("customerId", -1));
        assertEquals(202, detail.getIntExtra("keyId", -1)); // his latest sign-up
    }

    /**
     * Opens the detail for a customer and a sign-up key. It waits until the name header is filled,
     * which marks the first load as done.
     */
    private New2CustomerDetailActivity detail(int customerId, int keyId) throws Exception {
        New2CustomerDetailActivity a = start(New2CustomerDetailActivity.class,
                new Intent().putExtra("customerId", customerId).putExtra("keyId", keyId));
        AppTestRunner.waitFor(() -> text(a, R.id.tvName).length() > 0);
        return a;
    }

    /**
     * The detail holds two fragment pages. This polls, stepping the looper each try, until both
     * fragments exist and page i has a view, then returns that view.
     */
    private static View page(New2CustomerDetailActivity a, int i) throws Exception {
        AppTestRunner.waitFor(() -> {
            frames();
            List<Fragment> f = a.getSupportFragmentManager().getFragments();
            return f.size() == 2 && f.get(i).getView() != null;
        });
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    @Test
    public void detailHeaderAndVisitPages() throws Exception {
        New2CustomerDetailActivity a = detail(101, 201);
        assertEquals("赵客户", text(a, R.id.tvName));
        assertEquals("山水花园", text(a, R.id.tvProjectName));
        assertEquals("已报名", text(a, R.id.tvState));
        // Loading sign-up 201 leaves 0 under "type" in SpUtil.
        assertEquals(0, SpUtil.getInstance(app).getInt("type", -1));
        View front = page(a, 0);
        // The front page shows sign-up 201's trip and gather time, and the back page shows the
        // visit date.
        AppTestRunner.waitFor(() -> "杭州东站".equals(text(front, R.id.tvTripInfo)));
        assertEquals("2026-12-10 08:00", text(front, R.id.tvGatherTime));
        View back = page(a, 1);
        AppTestRunner.waitFor(() -> "2026-12-10".equals(text(back, R.id.tvVisitTime)));
    }

    @Test
    public void switchProjectReloadsTheHeaderAndPages() throws Exception {
        New2CustomerDetailActivity a = detail(101, 202);
        View front = page(a, 0);
        // Sign-up 202 has no trip, so the front page shows the text for "no trip information".
        AppTestRunner.waitFor(() -> "暂无行程信息".equals(text(front, R.id.tvTripInfo)));
        MoreTeamTest.tap(a.findViewById(R.id.rlProject));
        Intent sw = next(a);
        assertEquals(CustSwitchProjectActivity.class.getName(), sw.getComponent().getClassName());
        // The switch screen is handed the current sign-up key, 202.
        assertEquals(202, sw.getIntExtra("keyId", -1));
        // Delivers the result only after the first load's dialog, the activity's customDialog
        // field, has been dismissed.
        AppTestRunner.waitFor(() -> !a.customDialog.isShowing());
        // Result code 200 with keyId 201 stands for the user's pick. The activity then reloads the
        // header, the state and the pages for that sign-up.
        shadowOf(a).receiveResult(sw, 200, new Intent().putExtra("keyId", 201));
        AppTestRunner.waitFor(() -> "海湾一号".equals(text(a, R.id.tvProjectName)));
        assertEquals("已到访", text(a, R.id.tvState));
        assertEquals(1, SpUtil.getInstance(app).getInt("type", -1)); // 品鉴会
        // The same front page view is refreshed in place, not replaced.
        AppTestRunner.waitFor(() -> "杭州东站".equals(text(front, R.id.tvTripInfo)));
    }

    @Test
    public void detailRowsOpenTheirScreens() throws Exception {
        New2CustomerDetailActivity a = detail(101, 201);
        MoreTeamTest.tap(a.findViewById(R.id.rlState));
        Intent info = next(a);
        // Replays the state row's intent so SignUpInfoActivity runs with the extras the detail
        // passed.
        SignUpInfoActivity s = start(SignUpInfoActivity.class, info);
        assertEquals("自由行", text(s, R.id.tvType));
        assertEquals("山水花园", text(s, R.id.tvProjectName));
        MoreTeamTest.tap(a.findViewById(R.id.rlFollow));
        Intent follow = next(a);
        assertEquals(ProjectFollowActivity.class.getName(), follow.getComponent().getClassName());
        // The follow screen gets project 2.
        assertEquals(2, follow.getIntExtra("projectId", -1));
        MoreTeamTest.tap(a.findViewById(R.id.phoneIcon));
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI only opens the dialer with the customer's number filled in.
        assertEquals("tel:13900000101", dial.getData().toString());
        MoreTeamTest.tap(a.findViewById(R.id.ivMore));
        // The more button shows a popup window, and its content view holds the menu items.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        MoreTeamTest.tap(menu.findViewById(R.id.tvCustomerInfo));
        assertEquals(CustomerInfoActivity.class.getName(), next(a).getComponent().getClassName());
        // Reopens the menu to reach its second item.
        MoreTeamTest.tap(a.findViewById(R.id.ivMore));
        MoreTeamTest.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvAnalysis));
        Intent analysis = next(a);
        assertEquals(CustomerAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(101, analysis.getIntExtra("customerId", -1));
    }

    @Test
    public void relatedTeamListsLeaderAndAdviser() throws Exception {
        New2CustomerDetailActivity a = detail(101, 201);
        MoreTeamTest.tap(a.findViewById(R.id.rlTeam));
        Intent team = next(a);
        // The team screen is handed the sign-up key 201.
        assertEquals(201, team.getIntExtra("keyId", -1));
        RelevantTeamActivity r = start(RelevantTeamActivity.class, team);
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        // Polls until both team rows are bound, leader first and adviser second. "合伙人" means
        // "partner".
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null;
        });
        assertEquals("张队长", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
        assertEquals("合伙人", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvType));
        assertEquals("李顾问", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tvName));
    }

    @Test
    public void anotherTeamsCustomerIsRefused() throws Exception {
        // User 3, also of type 2, opens customer 101, who belongs to another team.
        login(3, 2);
        New2CustomerDetailActivity a = start(New2CustomerDetailActivity.class,
                new Intent().putExtra("customerId", 101).putExtra("keyId", 201));
        // Runs the looper for a second and sleeps half a second so a reply would have arrived and
        // been posted. The name header then stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        frames();
        assertEquals("", text(a, R.id.tvName));
    }

    /**
     * Builds the visit for sign-up 201 of customer 101, entered by operator 2, with 1 room and one
     * companion.
     */
    private static SubmitBean visit() throws Exception {
        SubmitBean b = new SubmitBean();
        set(b, "status", 2);
        set(b, "bm_id", 201);
        set(b, "userid", 101);
        set(b, "operator", 2);
        set(b, "jz_addrss", "杭州东站");
        set(b, "home_num", 1);
        set(b, "df_num", 3);
        set(b, "lr_num", 2);
        set(b, "dd_mode", "自驾");
        set(b, "beizhu", "");
        set(b, "name", "赵客户");
        set(b, "cardNumber", "");
        set(b, "phone", "13900000101");
        List<TripInfoBean.DataBean.RyJsonBean> ry = new ArrayList<>();
        ry.add(new TripInfoBean.DataBean.RyJsonBean("330106197901010022", "赵太太", "13900001011", "配偶"));
        set(b, "ry_json", ry);
        return b;
    }

    /**
     * getDeclaredField searches only the bean's own class, not its superclasses. A renamed field
     * throws NoSuchFieldException, and setAccessible permits writing private fields.
     */
    private static void set(Object o, String field, Object v) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, v);
    }

    @Test
    public void visitSituationSavesTheRooms() throws Exception {
        // The same visit goes into MyApplication.bean and into the intent's "bean" extra, as two
        // separate objects.
        MyApplication.bean = visit();
        SpUtil.getInstance(app).putInt("type", 0);
        New2VisitingSituationActivity a = start(New2VisitingSituationActivity.class, new Intent().putExtra("bean", visit()));
        // "1间" means one room, from home_num 1.
        assertEquals("1间", text(a, R.id.oneCount));
        // Opening the room display and tapping add raises the counter from 1 to 2.
        MoreTeamTest.tap(a.findViewById(R.id.llDisplay));
        a.findViewById(R.id.tvAdd).performClick();
        assertEquals("2", text(a, R.id.tvCount));
        MoreTeamTest.tap(a.findViewById(R.id.tvSave));
        // Saving updates the header to "2间" and the trip row for bm_id 201 to home_num 2.
        AppTestRunner.waitFor(() -> "2间".equals(text(a, R.id.oneCount)));
        Map<String, Object> trip = Store.find("trips", "bm_id", 201);
        assertEquals("2", String.valueOf(trip.get("home_num")));
    }

    @Test
    public void visitSituationAddsAndEditsACompanion() throws Exception {
        MyApplication.bean = visit();
        SpUtil.getInstance(app).putInt("type", 0);
        New2VisitingSituationActivity a = start(New2VisitingSituationActivity.class, new Intent().putExtra("bean", visit()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llAddCaptain).getVisibility());
        MoreTeamTest.tap(a.findViewById(R.id.llAddCaptain));
        Intent add = next(a);
        assertEquals(ColleagueActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("flag", -1));
        // size is 1, matching the single entry in ry_json.
        assertEquals(1, add.getIntExtra("size", -1));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.findViewHolderForAdapterPosition(1) != null;
        });
        // Row 0 is the customer himself, and the companion follows at row 1.
        assertEquals("赵客户", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
        // A result code of 400 with no data leaves the list at the customer and the one companion.
        shadowOf(a).receiveResult(add, 400, null);
        frames();
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
