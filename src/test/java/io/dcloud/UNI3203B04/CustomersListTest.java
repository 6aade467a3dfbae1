/*
 * Covers the customer list fragment, the filter screen and the team screens, each started for a
 * chosen user id and type stored through SpUtil. The first test walks one list through loading,
 * the letter side bar, opening a detail, name search and the more menu, reaching the popup's
 * private field by reflection. The filter test saves a query on the filter screen and then checks
 * that a freshly hosted type-1 list asks with it, so CustomerRequestField carries state from one
 * screen to the next. The team test opens a member's customers and picks one as a result.
 */
package io.dcloud.UNI3203B04;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.bean.ClientMsg;
import io.dcloud.UNI3203B04.config.CustomerRequestField;
import io.dcloud.UNI3203B04.view.activity.CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerFilterActivity;
import io.dcloud.UNI3203B04.view.activity.MyCustomerTeamActivity;
import io.dcloud.UNI3203B04.view.activity.MyStaffCustomerActivity;
import io.dcloud.UNI3203B04.view.activity.ReportCustomerActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.me.CustomerActivity;
import io.dcloud.UNI3203B04.view.fragment.CustomerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static io.dcloud.UNI3203B04.CustomersInfoTest.frames;
import static io.dcloud.UNI3203B04.CustomersInfoTest.row;
import static io.dcloud.UNI3203B04.CustomersInfoTest.rows;
import static io.dcloud.UNI3203B04.CustomersInfoTest.start;
import static io.dcloud.UNI3203B04.CustomersInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer lists, the filter, my team, project choice and the project pages. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersListTest {
    /**
     * Application shared by the SpUtil writes and the CustomerRequestField reads below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        login(2, 2);
    }

    /**
     * Stores the user id and type the screens read from SpUtil; only fragments built after a call
     * see the new values, which the leader part of the first test relies on.
     */
    private void login(int id, int type) {
        SpUtil.getInstance(app).putInt("userId", id);
        SpUtil.getInstance(app).putInt("userType", type);
    }

    /**
     * Hosts a fragment in a bare BaseActivity. commitNow adds it synchronously and frames() runs
     * before any view is queried.
     */
    private static BaseActivity host(Fragment fragment) {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        frames();
        return a;
    }

    /**
     * The type argument picks the list: 0 for the full list in the first test, 1 for the
     * new-customer list that follows the saved filter.
     */
    private static CustomerFragment customers(int type) {
        CustomerFragment f = new CustomerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    /**
     * Reads names straight from the adapter, in adapter order, so rows that are not laid out still
     * count.
     */
    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(((ClientMsg) lv.getAdapter().getItem(i)).getName());
        return out;
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void customerListSearchLettersAndMenu() throws Exception {
        CustomerFragment f = customers(0);
        BaseActivity a = host(f);
        ListView lv = a.findViewById(R.id.listView01);
        // Waits for the asynchronous load to bring all six customers. The expected order puts the
        // starred entry first, then the others in the letter order the side bar indexes.
        AppTestRunner.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 6);
        assertEquals(Arrays.asList("*赵客户", "Anna", "李客户", "钱客户", "赵客户", "郑客户"), names(lv));

        // The letter bar: touching "Q" shows it and moves the list to 钱客户.
        View bar = a.findViewById(R.id.sidebar);
        // The bar is treated as 27 equal slots, and 16.5/27 of its height is the middle of the
        // seventeenth slot, which the test expects to be Q. With a bar 270 px high, y would be
        // 165.
        float y = bar.getHeight() * (16.5f / 27);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("Q", text(a.findViewById(android.R.id.content), R.id.tv_dialog));
        // Section 17 resolves to position 3, the fourth name in the list checked above.
        assertEquals(3, ((android.widget.SectionIndexer) lv.getAdapter()).getPositionForSection(17));
        // An UP at the same spot completes the gesture before the row is tapped.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));

        // A row opens the customer's detail, without the star mark.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_name).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after it.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), target(detail));
        assertEquals("赵客户", detail.getStringExtra("customerName"));
        assertEquals(101, detail.getIntExtra("customerId", 0));

        // Name search filters the loaded list.
        ((EditText) a.findViewById(R.id.et_share)).setText("钱");
        // The list filters as soon as the text changes, with no submit step.
        assertEquals(Arrays.asList("钱客户"), names(lv));
        ((EditText) a.findViewById(R.id.et_share)).setText("无此人");
        // A search with no match shows the empty-result title instead of rows.
        assertEquals("搜索结果为空", text(a.findViewById(android.R.id.content), R.id.tv_empty_title));

        // The more menu: 筛选 keeps the user for the filtered list and opens the filter.
        a.findViewById(R.id.iv_more).performClick();
        // The popup sits in a private field, so it is read through reflection. The Field belongs
        // to the class, so it is reused for the leader's fragment below.
        java.lang.reflect.Field pop = CustomerFragment.class.getDeclaredField("mEasyPop");
        pop.setAccessible(true);
        ((EasyPopup) pop.get(f)).findViewById(R.id.tv_all).performClick();
        assertEquals(CustomerFilterActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));
        // The stored uid is 2, the user logged in by reset.
        assertEquals(2, CustomerRequestField.getUid(app));
        ((EasyPopup) pop.get(f)).findViewById(R.id.tv_publish_log).performClick();
        assertEquals(ReportCustomerActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));

        // A team leader's menu also opens his team.
        login(1, 1);
        CustomerFragment leader = customers(0);
        BaseActivity b = host(leader);
        b.findViewById(R.id.iv_more).performClick();
        AppTestRunner.later(); // FastClickUtils drops a second tap within 500 ms
        ((EasyPopup) pop.get(leader)).findViewById(R.id.tv_publish_follow).performClick();
        assertEquals(MyCustomerTeamActivity.class.getName(), target(shadowOf(b).getNextStartedActivity()));
    }

    @Test
    public void filterSavesTheQueryAndTheListFollowsIt() throws Exception {
        CustomerFilterActivity a = start(CustomerFilterActivity.class);
        RecyclerView chips = a.findViewById(R.id.rl_projects);
        // Three project chips are expected. The second, tapped below, is the project sent as
        // pid=1.
        rows(chips, 3);
        assertEquals("全部", text(row(chips, 0), R.id.tv_project_name));
        assertEquals(View.GONE, a.findViewById(R.id.ll_content).getVisibility()); // 全部 sends no dates
        row(chips, 1).performClick();
        // Choosing a single project reveals the date panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
        ((TextView) a.findViewById(R.id.tv_deal_start)).setText("2026/11/01"); // as the date picker writes them
        ((TextView) a.findViewById(R.id.tv_deak_end)).setText("2026/11/30");
        a.findViewById(R.id.btn_query).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), target(open));
        assertEquals(2, open.getIntExtra("type", 0));
        // Only the prefix is checked: the chosen project, type 0, an empty name, then the
        // start-date key.
        assertTrue(CustomerRequestField.getFilterCondition(app).startsWith("&pid=1&type=0&name=&yybegin="));

        // The new-customer list (type 1) asks with the saved filter: 海湾一号's customers who dealt in November.
        CustomerRequestField.setUid(app, 2);
        BaseActivity list = host(customers(1));
        ListView lv = list.findViewById(R.id.listView01);
        // One customer of the six is left once the project and the date range apply.
        AppTestRunner.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("钱客户"), names(lv));
    }

    @Test
    public void myTeamOpensAMembersCustomers() throws Exception {
        // The team screen is opened as a leader, user 1 of type 1. Its first member, id 2, is the
        // staff member whose customers open.
        login(1, 1);
        MyCustomerTeamActivity a = start(MyCustomerTeamActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rows(rv, 2);
        assertEquals("李顾问", text(row(rv, 0), R.id.tvName));
        assertEquals("客户 : 5 人", text(row(rv, 0), R.id.tvCustomerCount));
        row(rv, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MyStaffCustomerActivity.class.getName(), target(open));
        assertEquals(2, open.getIntExtra("id", 0));

        // Chosen as a follow-up's customer (flag 2): the row answers 200 with its id and name.
        MyStaffCustomerActivity staff = start(MyStaffCustomerActivity.class, "name", "选择客户", "id", 2, "flag", "2");
        ListView lv = staff.findViewById(R.id.listView01);
        AppTestRunner.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 6);
        // Row 2, the third customer in the order seen in the first test, answers with id 104 and
        // that customer's name.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.tv_name).performClick();
        assertTrue(staff.isFinishing());
        assertEquals(200, shadowOf(staff).getResultCode());
        assertEquals(104, shadowOf(staff).getResultIntent().getIntExtra("custom_id", 0));
        assertEquals("李客户", shadowOf(staff).getResultIntent().getStringExtra("custom_name"));
    }

}
