/*
 * Robolectric tests of the project screens opened from the Daily area. Each test builds one
 * activity from an intent, or from a projectId stored in SharedPreferencesHelper, and waits for
 * its list. It then checks rows, the intent the screen starts or returns, and the rows written in
 * backend.Store. setUp puts user 2 into SpUtil first. The ids 101 and 201 are the customer and the
 * signup that the checks expect to find in the store.
 */
package io.dcloud.UNI3203B04;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zhq.utils.app.SharedPreferencesHelper;

import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.view.activity.AddRecordActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectDynamicActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectFollowActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectStateActivity;
import io.dcloud.UNI3203B04.view.activity.RecordUpdateActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/** The project screens of the Daily area: trends, state, visit-time changes, follow-up records. */
@RunWith(AppTestRunner.class)
public class DailyProjectTest {

    @Before
    public void setUp() {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", 2);
    }

    /**
     * Forces a 480 by 4000 pixel layout so that findViewByPosition can return bound rows; it gives
     * null for a position not laid out.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void projectTrendsListAndOpen() throws Exception {
        // The activity is built without extras, so project 1 is given to it through
        // SharedPreferencesHelper beforehand.
        SharedPreferencesHelper.putInt(RuntimeEnvironment.getApplication(), "projectId", 1);
        ProjectDynamicActivity a = Robolectric.buildActivity(ProjectDynamicActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_project_dynamic);
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("海湾一号二期开盘", text(row(rv, 0), R.id.atv_content));
        // A tap on a row starts DynamicDetailsActivity with that row's ProjectDynamicBean as a
        // serializable extra, whose introduce text equals the row's content.
        DailyPublishTest.click(row(rv, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("海湾一号二期开盘", ((ProjectDynamicBean) open.getSerializableExtra("projectDynamicBean")).getIntroduce());
    }

    @Test
    public void projectStateIsChanged() throws Exception {
        // The value 201 under baoming is the id of the signups row whose status the save changes;
        // state is the label shown before the change.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProjectStateActivity.class)
                .putExtra("baoming", 201).putExtra("customer", 101).putExtra("state", "项目接洽中");
        ProjectStateActivity a = Robolectric.buildActivity(ProjectStateActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Position 5 is the sixth state, and saving it stores status 6, one more than the
        // position.
        DailyPublishTest.click(row(rv, 5)); // 交定金
        // right_icon_text saves the choice; the activity then finishes with result code 1000 and
        // the chosen label as the state extra.
        a.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals("交定金", shadowOf(a).getResultIntent().getStringExtra("state"));
        assertEquals(6, Store.find("signups", "id", 201).get("status"));
    }

    @Test
    public void visitTimeChangesAreListed() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), RecordUpdateActivity.class).putExtra("keyId", 201);
        RecordUpdateActivity a = Robolectric.buildActivity(RecordUpdateActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waits until row 1 is laid out and bound, since findViewByPosition returns null before
        // the data arrives.
        AppTestRunner.waitFor(() -> rv.getLayoutManager() != null && row(rv, 1) != null && row(rv, 1).findViewById(R.id.tvWho) != null);
        assertEquals("李顾问修改了到访时间", text(row(rv, 0), R.id.tvWho));
        assertEquals("到访时间修改为:2026-12-10", text(row(rv, 0), R.id.tvTime));
    }

    @Test
    public void followUpRecordsListAndAddOne() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProjectFollowActivity.class)
                .putExtra("customerId", 101).putExtra("projectId", 1);
        ProjectFollowActivity a = Robolectric.buildActivity(ProjectFollowActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        // viewAdd starts AddRecordActivity for a result and passes customer 101 on.
        a.findViewById(R.id.viewAdd).performClick();
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(101, add.getIntExtra("customerId", -1));
        // what AddRecordActivity stores, then its answer 1000 reloads the list
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", 2);
        f.put("user", 101);
        f.put("pid", 1);
        f.put("mode", "拜访");
        f.put("records", "上门拜访");
        f.put("addtime", "2026-12-16 10:00");
        // The new record uses customer 101 and project 1, the same values the intent gave, so the
        // reloaded list grows from 2 to 3.
        Store.insert("follow_records", f);
        // Delivers result code 1000 to the pending request, as AddRecordActivity's answer would
        // arrive.
        shadowOf(a).receiveResult(add, 1000, new Intent());
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
    }
}
