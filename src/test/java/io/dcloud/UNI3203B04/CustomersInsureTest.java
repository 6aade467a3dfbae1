/*
 * Drives three customer screens in Robolectric against the in-process Store backend, with every
 * test logged in as user 2 of type 2 by reset. The insurance test hosts InsureInfoFragment in a
 * bare BaseActivity, taps a row, then builds the detail activity from the very intent that tap
 * started, so the row's data reaches the detail page the way the app passes it. The analysis test
 * rewrites the follow_records table before opening its page. The project-switch test reads the
 * result the activity finishes with.
 */
package io.dcloud.UNI3203B04;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import backend.Store;

import io.dcloud.UNI3203B04.view.activity.CustSwitchProjectActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerAnalysisActivity;
import io.dcloud.UNI3203B04.view.activity.InsureInfoDetailActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.InsureInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static io.dcloud.UNI3203B04.CustomersInfoTest.frames;
import static io.dcloud.UNI3203B04.CustomersInfoTest.row;
import static io.dcloud.UNI3203B04.CustomersInfoTest.rows;
import static io.dcloud.UNI3203B04.CustomersInfoTest.start;
import static io.dcloud.UNI3203B04.CustomersInfoTest.text;
import static io.dcloud.UNI3203B04.CustomersInfoTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sign-up's insurance, the customer analysis and switching a customer's project. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersInsureTest {

    @Before
    public void reset() {
        // Written before every test, so each test starts as user 2 of type 2 whatever an earlier
        // test left in SpUtil.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", 2);
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userType", 2);
    }

    @Test
    public void insuranceListOpensAPolicy() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line; 101 is the customer id the other tests in this file use too.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InsureInfoFragment(201, 101)).commitNow();
        RecyclerView rv = host.findViewById(R.id.recyclerView);
        rows(rv, 2);
        assertEquals("被保人2", text(row(rv, 1), R.id.tvCount));
        assertEquals("赵太太", text(row(rv, 1), R.id.tvName));
        // Only the second row is tapped. Robolectric records the started activity on the shadow
        // instead of launching it, so the detail screen is built by hand from that intent.
        row(rv, 1).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(InsureInfoDetailActivity.class.getName(), open.getComponent().getClassName());
        InsureInfoDetailActivity detail = Robolectric.buildActivity(InsureInfoDetailActivity.class, open).setup().get();
        // The policy number is waited for, since the detail loads after setup; the company is read
        // at once afterwards.
        waitText(detail.findViewById(android.R.id.content), R.id.tvNumber, "PA2026120900002");
        assertEquals("平安保险", text(detail.findViewById(android.R.id.content), R.id.tvCompany));
    }

    @Test
    public void analysisFollowsLabelsAndFollowUps() throws Exception {
        // Clearing every follow-up first leaves the inserted row as the only one, so what the
        // analysis loads does not depend on other follow-ups in the shared Store.
        for (java.util.Map<String, Object> f : Store.all("follow_records")) Store.delete("follow_records", f.get("id"));
        // Double-brace initialisation builds the row: it belongs to customer 101 (user) and
        // project 2 (pid), and was entered by user 2 (uid), the logged-in user.
        Store.insert("follow_records", new java.util.HashMap<String, Object>() {{
            put("uid", 2); put("user", 101); put("pid", 2); put("mode", "电话"); put("records", "约看房"); put("addtime", "2026-12-12 10:00");
        }});
        CustomerAnalysisActivity a = start(CustomerAnalysisActivity.class, "customerId", 101);
        waitText(a.findViewById(android.R.id.content), R.id.tvInvest, "投资 1");
        assertEquals("出境 1", text(a.findViewById(android.R.id.content), R.id.tvAbroad));
        assertEquals("养老 0", text(a.findViewById(android.R.id.content), R.id.tvYanglao));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Two projects are expected in the list, and only the first row's name is checked.
        rows(rv, 2);
        assertEquals("山水花园", text(row(rv, 0), R.id.tvName));
    }

    @Test
    public void projectIsSwitched() throws Exception {
        // keyId 201 marks the project the customer is on, so its row shows checked; ticking the
        // second row finishes the screen at once with code 200 and that row's key, 202.
        CustSwitchProjectActivity a = start(CustSwitchProjectActivity.class, "customerId", 101, "keyId", 201);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rows(rv, 2);
        assertEquals("进行中的项目", text(row(rv, 0), R.id.tv_title));
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.cb_check)).isChecked());
        row(rv, 1).findViewById(R.id.cb_check).performClick();
        frames();
        assertTrue(a.isFinishing());
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals(202, shadowOf(a).getResultIntent().getIntExtra("keyId", 0));
    }
}
