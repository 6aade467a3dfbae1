/*
 * Robolectric tests of publishing from the Daily tab. The first publishes a log with a picture,
 * checks the stored journal, the uploaded file and the feed's new top row, then opens the picture
 * big and saves it to the public pictures directory. The second fills a follow-up from a customer
 * picker and two dialogs and checks both stored records. setUp sets user 2 and grants storage and
 * camera permissions, so picking and saving pictures meet no permission prompt. click idles the
 * main looper after each tap, and the feed helpers come from DailyFeedTest.
 */
package io.dcloud.UNI3203B04;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicPublishFollowActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicPublishLogActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicSeeBigPicActivity;
import io.dcloud.UNI3203B04.view.activity.MyStaffCustomerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/** Publishing a log (with a picture) and a follow-up from the Daily tab, and its big pictures. */
@RunWith(AppTestRunner.class)
public class DailyPublishTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SpUtil.getInstance(app).putInt("userId", 2);
        SpUtil.getInstance(app).putString("userName", "李顾问");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran once. */
    static void click(View v) {
        v.performClick();
        // Idling also runs posted UI work such as popups, dialogs and list updates before the next
        // check reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** ToastUtils shows nothing for 2.4 s after init (or its last toast): start that time over. */
    private void toastsAfterQuietTime() throws Exception {
        AppTestRunner.later();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void publishLogWithAPictureThenTheFeedShowsIt() throws Exception {
        ActivityController<MainActivity> tab = DailyFeedTest.openTab();
        RecyclerView feed = DailyFeedTest.tab(tab.get()).findViewById(R.id.rcv_dynamics);
        // The first page of 10 rows must be in place, so the reload after publishing can be seen
        // changing row 0.
        AppTestRunner.waitFor(() -> DailyFeedTest.items(feed).size() == 10);
        click(DailyFeedTest.tab(tab.get()).findViewById(R.id.iv_publish_logs));
        Intent open = shadowOf(tab.get()).getNextStartedActivity();
        // The pause makes the later resume the point where the tab reloads.
        tab.pause();

        DynamicPublishLogActivity a = Robolectric.buildActivity(DynamicPublishLogActivity.class, open).setup().get();
        // The screen fills in its date field on start.
        assertFalse(((TextView) a.findViewById(R.id.tv_date)).getText().toString().isEmpty());
        type(a, R.id.et_summary, "今天带看两组客户");
        type(a, R.id.et_plan, "明天回访");
        // a picture from the picker
        File pic = new File(app.getCacheDir(), "work.png");
        // Writes a real 8 by 8 PNG, so the uploaded copy can be compared byte for byte with this
        // file.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = a.findViewById(R.id.rcv_imgs);
        // With no pictures yet the grid shows only its empty view, and tapping that starts the
        // picker for a result.
        click(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getEmptyView());
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture and the "add" cell
        // only the author may see it
        click(a.findViewById(R.id.rl_who_can_see));
        // tv_publish_log in the who-can-see popup hides the log from workmates; the saved journal
        // then has status 2.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_publish_log));
        assertEquals("同事不可见", ((TextView) a.findViewById(R.id.tv_workmate_can_see_or_not)).getText().toString());

        click(a.findViewById(R.id.tv_right));
        // Publishing finishes the screen once the journal has been stored.
        AppTestRunner.waitFor(a::isFinishing);
        Map<String, Object> j = Store.find("journals", "summary", "今天带看两组客户");
        assertEquals(2, j.get("uid"));
        assertEquals(2, j.get("status"));
        // pvaddress holds the picture addresses; the part from /files/ on is the path Store.file
        // reads, and its bytes must equal the PNG written above.
        String address = (String) ((List<?>) j.get("pvaddress")).get(0);
        assertArrayEquals(Files.readAllBytes(pic.toPath()), Store.file(address.substring(address.indexOf("/files/"))));

        tab.resume(); // the tab reloads once a log was published
        // The new journal's id comes from its stored record, so the wait ends when that journal is
        // the feed's top row.
        AppTestRunner.waitFor(() -> DailyFeedTest.<DynamicBean>items(feed).get(0).getDy_id() == (Integer) j.get("id"));
        DynamicBean top = DailyFeedTest.<DynamicBean>items(feed).get(0);
        assertEquals(address, top.getPvaddress().get(0));

        // its picture opens big, and a long press saves it to the gallery
        View row = feed.getLayoutManager().findViewByPosition(0);
        click(row.findViewById(R.id.iv_work_imgs));
        Intent big = shadowOf(tab.get()).getNextStartedActivity();
        DynamicSeeBigPicActivity viewer = Robolectric.buildActivity(DynamicSeeBigPicActivity.class, big).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_num)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.vp_img);
        assertEquals(1, pager.getAdapter().getCount());
        // Restarts ToastUtils' quiet time here so that the save toast is actually shown and can be
        // checked.
        toastsAfterQuietTime();
        pager.getChildAt(0).performLongClick();
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Saving finishes later, so the test waits for exactly one file in the pictures directory.
        AppTestRunner.waitFor(() -> gallery.listFiles() != null && gallery.listFiles().length == 1);
        assertTrue(gallery.listFiles()[0].getName().endsWith(".png"));
        AppTestRunner.waitFor(() -> ShadowToast.showedToast("图片成功保存至相册"));
    }

    @Test
    public void publishFollowUpForAPickedCustomer() throws Exception {
        DynamicPublishFollowActivity a = Robolectric.buildActivity(DynamicPublishFollowActivity.class).setup().get();
        // rl_custom starts MyStaffCustomerActivity for a result, passing flag "2".
        click(a.findViewById(R.id.rl_custom));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyStaffCustomerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker's answer is result code 200 with custom_id and custom_name, which the screen
        // shows as the customer's name.
        assertEquals("2", pick.intent.getStringExtra("flag"));
        // the picker answers as it does for flag "2"
        shadowOf(a).receiveResult(pick.intent, 200, new Intent().putExtra("custom_id", 101).putExtra("custom_name", "赵客户"));
        assertEquals("赵客户", ((TextView) a.findViewById(R.id.tv_custom_name)).getText().toString());

        // The follow-method dialog's first row is 电话.
        click(a.findViewById(R.id.rl_method));
        clickFirstRow(ShadowDialog.getLatestDialog());
        assertEquals("电话", ((TextView) a.findViewById(R.id.tv_follow_method)).getText().toString());

        // Keeps the current dialog, so the wait can tell when the project dialog opens after the
        // server answers.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a.findViewById(R.id.rl_project)); // the customer's projects come from the server
        AppTestRunner.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        clickFirstRow(ShadowDialog.getLatestDialog());
        assertEquals("海湾一号", ((TextView) a.findViewById(R.id.tv_project_name)).getText().toString());

        type(a, R.id.et_summary, "电话回访，客户周末到访");
        // Clears ToastUtils' quiet time, so the 提交成功 toast after submitting is shown.
        toastsAfterQuietTime();
        click(a.findViewById(R.id.tv_right));
        // A successful submit empties the summary field, which is the sign that the submission is
        // done.
        AppTestRunner.waitFor(() -> ((TextView) a.findViewById(R.id.et_summary)).getText().length() == 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // One submit stores two rows: a follow record for customer 101 and project 1 with mode 电话,
        // and a journal that names the customer.
        Map<String, Object> f = Store.find("follow_records", "records", "电话回访，客户周末到访");
        assertEquals(101, f.get("user"));
        assertEquals(1, f.get("pid"));
        assertEquals("电话", f.get("mode"));
        Map<String, Object> j = Store.find("journals", "followup_content", "电话回访，客户周末到访");
        assertEquals("赵客户", j.get("followup_nickname"));
    }

    private static void clickFirstRow(Dialog dialog) {
        RecyclerView rv = dialog.findViewById(R.id.recyclerView);
        // Lays out the dialog's list at 480 by 800 so row 0 is bound before the click picks it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getLayoutManager().findViewByPosition(0).performClick();
    }
}
