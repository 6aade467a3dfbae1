package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Store;

import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.view.activity.AddRecordActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerInfoActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerVisiableTimeActivity;
import io.dcloud.UNI3203B04.view.activity.EditInfoActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectFollowActivity;
import io.dcloud.UNI3203B04.view.activity.RemarksActivity;
import io.dcloud.UNI3203B04.view.activity.ReportCustomerActivity;
import io.dcloud.UNI3203B04.view.activity.TripInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's info, labels, visit times, trip note, follow-ups and a new customer. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersInfoTest {
    /**
     * The same Application is used for SpUtil here and for every intent built in start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Runs after the runner has reset the Store and the app's statics, so each test starts
        // signed in as user 2; the follow-up and report tests later expect uid 2 in the rows they
        // create.
        SpUtil.getInstance(app).putInt("userId", 2); // what LoginActivity stores: 李顾问, an adviser
        SpUtil.getInstance(app).putInt("userType", 2);
    }

    /**
     * Moves the paused main-looper clock on by 100 ms, running every task posted or delayed within
     * that window, so layouts and short posted delays finish before the next step.
     */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The last start's controller, to build the screen again as a rotation does. */
    static ActivityController<? extends Activity> started;

    /** The fragment a pager shows at position, whichever instance the fragment manager holds. */
    static View page(FragmentActivity a, int position) {
        // The tag has the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>"; a page not yet created makes findFragmentByTag return null and this
        // throws.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    /**
     * Extras come as alternating key and value, e.g. start(X, "customerId", 101, "keyId", 201)
     * puts two int extras; an odd count throws, and a value that is neither Integer nor String is
     * cast to Serializable, as the trip bean is.
     */
    static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (Integer) v);
            else if (v instanceof String) i.putExtra((String) extras[k], (String) v);
            else i.putExtra((String) extras[k], (java.io.Serializable) v);
        }
        // setup drives the activity through create, start and resume; keeping the controller lets
        // a test rebuild the same screen with recreate.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        started = c;
        frames();
        return c.get();
    }

    /** NoDoubleClickListener lets one click a second through (by the wall clock). */
    static void nextClick() throws InterruptedException {
        // SystemClock.sleep moves Robolectric's clock and Thread.sleep the real one, so a guard
        // that reads either clock sees more than a second pass.
        SystemClock.sleep(1100);
        Thread.sleep(1100);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitText(View root, int id, String expected) throws Exception {
        AppTestRunner.waitFor(() -> expected.equals(text(root, id)));
    }

    /**
     * Counting items is not enough: the last position must also have a view holder, meaning the
     * rows are laid out and findViewById on them works; the tall screen qualifier keeps them all
     * on screen.
     */
    static void rows(RecyclerView rv, int n) throws Exception {
        AppTestRunner.waitFor(() -> {
            frames();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.findViewHolderForAdapterPosition(n - 1) != null;
        });
    }

    static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the server's own data directly, since the backend classes live outside the sandbox's
     * class loaders.
     */
    static Map<String, Object> customer(int id) {
        return Store.find("customers", "id", id);
    }

    /** Picks that date in the TimePickerDialog shown under tag and presses OK. */
    static void pickDate(FragmentActivity a, String tag, int year, int month, int day) {
        // Arguments use a 1-based month and DatePicker a 0-based one, so pickDate(a, "year", 2026,
        // 12, 28) calls updateDate(2026, 11, 28).
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        AlertDialog d = (AlertDialog) f.getDialog();
        DatePicker picker = findDatePicker(d.getWindow().getDecorView());
        picker.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
    }

    /**
     * Depth-first search of the dialog's view tree, returning the first DatePicker found or null
     * if there is none.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                DatePicker p = findDatePicker(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void customerInfoLoadsAndItsFieldsChange() throws Exception {
        CustomerInfoActivity a = start(CustomerInfoActivity.class, "customerId", 101, "keyId", 201);
        waitText(a.findViewById(android.R.id.content), R.id.tvAddress, "浙江省杭州市西湖区");
        assertEquals("想买海景房", text(a.findViewById(android.R.id.content), R.id.tvRemark));
        RecyclerView labels = a.findViewById(R.id.recyclerView);
        rows(labels, 2);
        assertEquals("购房目的", text(row(labels, 0), R.id.tvName));

        // ID number: the dialog's check, then the stand-in stores it.
        a.findViewById(R.id.rlIDNumber).performClick();
        // Lets the ID-number dialog show so ShadowDialog.getLatestDialog returns it.
        frames();
        AlertDialogLess dialog = new AlertDialogLess();
        EditText et = dialog.find(R.id.etIdNumber);
        et.setText("12345");
        // Five digits fail the dialog's check, so nothing is sent and only the toast appears.
        dialog.find(R.id.tv_ok).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        et.setText("11010519491231002X");
        // Without this wait the second press on the same button would come within a second of the
        // first and be ignored.
        nextClick();
        dialog.find(R.id.tv_ok).performClick();
        AppTestRunner.waitFor(() -> "11010519491231002X".equals(customer(101).get("identity")));
        waitText(a.findViewById(android.R.id.content), R.id.tvIDNumber, "11010519491231002X");

        // Address: province, city, district from the picker; the stand-in names them.
        a.findViewById(R.id.rlAddress).performClick();
        // Each tap picks an entry in the next list dialog, province then city then district;
        // frames before each lets the previous choice open the next dialog.
        for (int item : new int[]{1, 0, 1}) {
            frames();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        waitText(a.findViewById(android.R.id.content), R.id.tvAddress, "上海市上海市浦东新区");
        assertEquals("310115", customer(101).get("qu"));

        // Remark: RemarksActivity opens with the current note and saves the new one.
        a.findViewById(R.id.rlRemark).performClick();
        // In Robolectric the click only records the intent, so the test opens RemarksActivity
        // itself with the same extras and later hands the result back.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(RemarksActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("想买海景房", open.getStringExtra("client_remarks"));
        RemarksActivity r = start(RemarksActivity.class, "page", "客户信息", "customerId", 101, "client_remarks", "想买海景房");
        ((EditText) r.findViewById(R.id.etRemark)).setText("周末看房");
        r.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(r::isFinishing);
        assertEquals("周末看房", customer(101).get("note"));
        // RESULT_OK makes the customer screen load again, which is why the remark and the switch
        // below show the stored values.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        waitText(a.findViewById(android.R.id.content), R.id.tvRemark, "周末看房");

        // Visibility switch (the screen has reloaded): each toggle turns the stand-in's flag over.
        Switch sw = a.findViewById(R.id.switch_info);
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        // Waiting for isEnabled as well makes sure the switch accepts input again before it is
        // toggled back.
        AppTestRunner.waitFor(() -> ((Number) customer(101).get("power")).intValue() == 0 && sw.isEnabled());
        sw.setChecked(true);
        AppTestRunner.waitFor(() -> ((Number) customer(101).get("power")).intValue() == 1 && sw.isEnabled());
    }

    /** The BaseDialog last shown (a plain Dialog, not an AlertDialog). */
    static class AlertDialogLess {
        /**
         * Captured when the object is built, so the dialog must already be showing at that point.
         */
        final android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        <T extends View> T find(int id) {
            return dialog.findViewById(id);
        }
    }

    @Test
    public void labelsAreAddedAndSaved() throws Exception {
        // Labels 1 and 4 start as selected; waiting for fragments makes sure the pages exist
        // before the rebuild.
        EditInfoActivity first = start(EditInfoActivity.class, "name", "旅游偏好", "customerId", 101, "select", "1,4");
        AppTestRunner.waitFor(() -> !first.getSupportFragmentManager().getFragments().isEmpty());
        // turned, the screen builds its label pages again from their saved arguments
        EditInfoActivity a = (EditInfoActivity) started.recreate().get();
        ViewPager vp = a.findViewById(R.id.vp);
        AppTestRunner.waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 3);
        assertEquals(1, vp.getCurrentItem());
        View page = page(a, 0);
        RecyclerView added = page.findViewById(R.id.rvAdded);
        RecyclerView notAdded = page.findViewById(R.id.rvNoAdded);
        rows(notAdded, 2);
        rows(added, 1);
        assertEquals("投资", text(row(added, 0), R.id.tvName));
        assertEquals("养老", text(row(notAdded, 0), R.id.tvName));
        row(notAdded, 0).findViewById(R.id.ivAdd).performClick();
        rows(added, 2);
        a.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        // Compared as sets since the saved order is not fixed: the preselected 1 and 4 plus the 2
        // added above.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "4")),
                new HashSet<>(Arrays.asList(((String) customer(101).get("label")).split(","))));
        assertEquals("标签修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitTimeIsListedAndChanged() throws Exception {
        CustomerVisiableTimeActivity a = start(CustomerVisiableTimeActivity.class, "signUpId", 201);
        RecyclerView rv = a.findViewById(R.id.rcv_times);
        rows(rv, 2);
        // Newest change comes first, so row 0 shows the latest visit date.
        assertEquals("更改到访时间为：2026-12-10", text(row(rv, 0), R.id.tv_content));
        a.findViewById(R.id.btn_change).performClick();
        frames();
        pickDate(a, "year", 2026, 12, 28);
        // The change adds a row, from 2 to 3, and it moves to the top.
        rows(rv, 3);
        assertEquals("更改到访时间为：2026-12-28", text(row(rv, 0), R.id.tv_content));
        assertEquals("2026-12-28", Store.find("signups", "id", 201).get("visit"));
    }

    @Test
    public void tripNoteIsSaved() throws Exception {
        // The second argument is the address the screen shows in its edit box.
        ProjectFrontInfoBean.DataBean bean = new ProjectFrontInfoBean.DataBean("", "杭州东站", "2026-12-10 08:00", 201, 1, "2026-12-10", 0);
        TripInfoActivity a = start(TripInfoActivity.class, "bean", bean);
        EditText et = a.findViewById(R.id.tv_remarks);
        assertEquals("杭州东站", et.getText().toString());
        et.setText("杭州东站北广场");
        a.findViewById(R.id.btn_add_remarks).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        // 100 is the result code this screen finishes with after saving.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("杭州东站北广场", Store.find("trips", "bm_id", 201).get("jz_address"));
    }

    @Test
    public void followUpIsAddedAndListed() throws Exception {
        ProjectFollowActivity list = start(ProjectFollowActivity.class, "customerId", 101, "projectId", 1);
        list.findViewById(R.id.viewAdd).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), open.getComponent().getClassName());
        AddRecordActivity a = start(AddRecordActivity.class, "customerId", 101, "projectId", 1);
        a.findViewById(R.id.right_icon_text).performClick();
        // Saving before a follow-up method is chosen stops with this toast and stays on the
        // screen.
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rbPhone).performClick();
        nextClick();
        ((EditText) a.findViewById(R.id.etContent)).setText("电话沟通了付款方式");
        a.findViewById(R.id.right_icon_text).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        assertEquals(1000, shadowOf(a).getResultCode());
        // The newest follow-up is the last row of the table; its user is the customer id and its
        // uid the signed-in id set in reset.
        Map<String, Object> f = Store.all("follow_records").get(Store.all("follow_records").size() - 1);
        assertEquals("101", String.valueOf(f.get("user")));
        assertEquals("2", String.valueOf(f.get("uid")));
        // Passing result code 1000 back makes the list screen reload its records.
        shadowOf(list).receiveResult(open, 1000, null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppTestRunner.waitFor(() -> {
            frames();
            // Checking the holder and the view before reading text keeps the poll from throwing
            // while the list is still empty.
            return rv.findViewHolderForAdapterPosition(0) != null && row(rv, 0).findViewById(R.id.tvContent) != null
                    && "电话沟通了付款方式".equals(text(row(rv, 0), R.id.tvContent));
        });
        assertEquals("电话", text(row(rv, 0), R.id.tvState));
    }

    @Test
    public void newCustomerIsReportedOnce() throws Exception {
        ReportCustomerActivity a = start(ReportCustomerActivity.class);
        ((EditText) a.findViewById(R.id.etCustomerName)).setText("冯客户");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13900000109");
        ((EditText) a.findViewById(R.id.etNum)).setText("2");
        a.findViewById(R.id.btn_publish).performClick();
        AppTestRunner.waitFor(a::isFinishing);
        Map<String, Object> c = Store.find("customers", "tel", "13900000109");
        assertEquals("冯客户", c.get("name"));
        assertEquals("2", String.valueOf(c.get("uid")));
        ReportCustomerActivity again = start(ReportCustomerActivity.class);
        ((EditText) again.findViewById(R.id.etCustomerName)).setText("冯客户");
        ((EditText) again.findViewById(R.id.etPhone)).setText("13900000109");
        ((EditText) again.findViewById(R.id.etNum)).setText("2");
        again.findViewById(R.id.btn_publish).performClick();
        // A second report with the same phone is refused with this toast.
        AppTestRunner.waitFor(() -> "该客户已报备".equals(ShadowToast.getTextOfLatestToast()));
        // Nine customers after both presses means the refused report added no row.
        assertEquals(9, Store.all("customers").size());
    }
}
