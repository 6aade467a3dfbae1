/*
 * Robolectric tests of the home tab and the screens it opens. Before each test, user 1 is logged
 * in through StartJobsTest.logIn. Each test builds activities, waits for background answers with
 * AppTestRunner.waitFor, then checks views, started intents and rows in the backend Store. Three
 * helpers are shared. clickable finds the first view with a click listener, started waits for and
 * takes the next activity the application started, and row lays out a RecyclerView so the wanted
 * row has a holder. Started intents come out of a queue in order, so after each click the test
 * reads that click's intent before the next click.
 */
package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;

import com.igexin.sdk.PushManager;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.tasting.TastingReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.config.LoginRequestField;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.view.activity.DynamicDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.H5WashingCarActivity;
import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.img.LookBigPicActivity;
import io.dcloud.UNI3203B04.view.activity.announcement.AnnouncementListActivity;
import io.dcloud.UNI3203B04.view.activity.training.ScreeningTrainingActivity;
import io.dcloud.UNI3203B04.view.activity.training.TrainingActivity;
import io.dcloud.UNI3203B04.view.activity.video.VideoAppreciationActivity;
import io.dcloud.UNI3203B04.view.activity.video.WatchTheVideoActivity;
import io.dcloud.UNI3203B04.view.fragment.FreeTravelFrament;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.dcloud.UNI3203B04.view.activity.announcement.AnnouncementDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
@RunWith(AppTestRunner.class)
public class StartHomeTest {
    /**
     * Taken from Robolectric's runtime, so it is the application the built activities run in;
     * SpUtil and the request fields are read and written through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Runs before every test. Each test starts with user 1 holding a session, firstLogin set
        // and the guide page marked seen; a test that needs other state changes it afterwards.
        StartJobsTest.logIn(app);
    }

    /** The first clickable view inside the group (depth first). */
    static View clickable(View v) {
        // A view that has a listener is returned before any of its children are looked at, so a
        // clickable parent hides clickable children below it.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            // Children are searched in index order, and the first hit in any subtree ends the
            // search.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null when nothing in the subtree has a listener; callers wait for a non-null result
        // before clicking.
        return null;
    }

    static Intent started(Application app) throws Exception {
        // Peeks first so that waiting does not consume the intent. getNextStartedActivity then
        // removes it from the application's queue, so the next call sees the following start and
        // not this one again.
        AppTestRunner.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeTab() throws Exception {
        // Set before MainActivity is built so its first load runs with the just-logged flag; the
        // wait below expects the flag to be cleared once the count arrives.
        LoginRequestField.setJustLogged(app, true);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View notice = main.findViewById(R.id.LinearLayoutNotice);
        // The notice strip becomes visible asynchronously, so the ticker text is only read after
        // this wait.
        AppTestRunner.waitFor(() -> notice.getVisibility() == View.VISIBLE);
        TextView ticker = main.findViewById(R.id.TextViewNotice);
        assertEquals("自由行报名流程说明", ticker.getText().toString());
        // counts after a fresh login: 3 unread notices for a team leader, the dot shows whatever answer came last
        AppTestRunner.waitFor(() -> HomeRequestField.getNumberOfAnnouncements(app) == 3 && !LoginRequestField.getJustLogged(app));
        assertEquals(View.VISIBLE, main.findViewById(R.id.redIcon).getVisibility());

        ticker.performClick();
        Intent details = started(app);
        assertEquals(AnnouncementDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("自由行报名流程说明", ((AnnouncementDetails) details.getSerializableExtra("announcementDetails")).getTitle());
        // Opening the notice hides the strip and records exactly one row in notice_reads.
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(1, Store.all("notice_reads").size());
        // pull to refresh reloads the notices: a new one shows in the ticker again
        Map<String, Object> fresh = new HashMap<>();
        fresh.put("usergroup", 0);
        fresh.put("title", "新公告");
        fresh.put("content", "<p>新公告</p>");
        fresh.put("addtime", "2026-03-01 09:00:00");
        // Inserted straight into the Store after the first load, so only a reload can bring it
        // into the ticker; autoRefresh starts that reload.
        Store.insert("notices", fresh);
        ((SmartRefreshLayout) main.findViewById(R.id.rlRefresh)).autoRefresh();
        AppTestRunner.waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("新公告", ticker.getText().toString());

        final ViewGroup banner = main.findViewById(R.id.banner);
        // The banner has no clickable child until its content has loaded, so clicking before this
        // wait would hit null.
        AppTestRunner.waitFor(() -> clickable(banner) != null);
        clickable(banner).performClick();
        Intent link = started(app);
        assertEquals(H5WashingCarActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.invalid/h5/spring", link.getStringExtra("url"));

        main.findViewById(R.id.iv_introduce).performClick();
        Intent intro = started(app);
        assertEquals(DynamicDetailsActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("示例品牌", intro.getStringExtra("page"));

        main.findViewById(R.id.fab).performClick();
        // The floating button opens a list dialog; its item 0 must start the tasting report
        // screen.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);
        assertEquals(TastingReportActivity.class.getName(), started(app).getComponent().getClassName());

        TabLayout tabs = main.findViewById(R.id.toolbar_tab);
        // Two tabs. Selecting the second must move main_vp_container to page 1, which shows the
        // tabs drive that pager.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_vp_container)).getCurrentItem());

        // a push for a new message (status 1) shows the red dot and the badge count
        SpUtil.getInstance(app).putBoolean("redState", false);
        // The stored flag and both counts are zeroed, and homeAnnouncementRedDot recomputes from
        // them. The dot therefore starts hidden, and the push below is what turns it on.
        HomeRequestField.setNumberOfAnnouncements(app, 0);
        HomeRequestField.setNumbernumberGetnewread(app, 0);
        main.homeAnnouncementRedDot();
        assertEquals(View.GONE, main.findViewById(R.id.redIcon).getVisibility());
        // A payload with status 1 goes straight to the push handler as UTF-8 bytes.
        PushManager.deliverPayload("{\"content\":\"新消息\",\"read_num\":4,\"status\":1,\"title\":\"通知\",\"silent\":\"false\"}".getBytes("UTF-8"));
        // Waits on redState rather than on the view, and checks the dot only once the handler has
        // set that flag.
        AppTestRunner.waitFor(() -> SpUtil.getInstance(app).getBoolean("redState", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.redIcon).getVisibility());
    }

    @Test
    public void optionalUpdateIsOfferedOnMain() throws Exception {
        // An optional update (is_constraint 0) with code 235, above the 2.3.4 the app shows on its
        // splash. MainActivity's own check must offer it with a title that carries the version
        // name.
        Map<String, Object> newer = new HashMap<>();
        newer.put("version_code", 235);
        newer.put("version", "2.3.5");
        newer.put("is_constraint", 0);
        newer.put("route", "");
        newer.put("content", "修复若干问题");
        Store.insert("version", newer);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Also requires isShowing, since the latest dialog could already have been dismissed.
        AppTestRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("发现新版本 v2.3.5", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Row pos of the list once it has at least n rows (laid out here when it has no size yet). */
    static View row(final RecyclerView rv, int n, int pos) throws Exception {
        // Waits until the adapter holds at least n rows; laying out earlier could leave row pos
        // without a holder.
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        // A list in a test may never have been measured, so it gets an exact 1080 by 1920 pass.
        // Without any layout, findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only rows that fit in the 1920 pixels get holders, so pos must be near the top of the
        // list.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void freeTravelTabAndProject() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is picked by type from those the activity has attached; if several match,
        // the last one wins. One must be present before page.getView() is called.
        FreeTravelFrament page = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreeTravelFrament) page = (FreeTravelFrament) f;
        }
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Waits for at least two projects and takes the first row.
        View first = row(rv, 2, 0);
        assertEquals("海湾一号", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // Item 0 of the share dialog is expected to end in the toast waited for below, and not in
        // a started activity.
        first.findViewById(R.id.tv_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StartJobsTest.waitToast("您还未安装微信客户端");

        AppTestRunner.later(); // FastClickUtils lets one tap in 500 ms through
        first.findViewById(R.id.root).performClick();
        Intent open = started(app);
        assertEquals(ProjectDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The project id travels both in the intent's PickItemBean and in HomeRequestField;
        // projectVideos sets that same field directly before building its screen.
        assertEquals(1, ((PickItemBean) open.getSerializableExtra("pickItemBean")).getProjectId());
        assertEquals(1, HomeRequestField.getProjectId(app));

        // Built from the captured intent so it sees the same extras. Each field below is waited on
        // separately because the parts of the screen fill in asynchronously.
        final Activity details = Robolectric.buildActivity(ProjectDetailsActivity.class, open).setup().get();
        AppTestRunner.waitFor(() -> "18000元/㎡".equals(((TextView) details.findViewById(R.id.tv_price)).getText().toString()));
        AppTestRunner.waitFor(() -> ((TextView) details.findViewById(R.id.tv_video)).getText().toString().equals("视频欣赏（2）"));
        AppTestRunner.waitFor(() -> "效果图 2 张".equals(((TextView) details.findViewById(R.id.tv_rendering)).getText().toString()));
        details.findViewById(R.id.tv_rendering).performClick();
        Intent pictures = shadowOf(details).getNextStartedActivity();
        assertEquals(LookBigPicActivity.class.getName(), pictures.getComponent().getClassName());
        // Two rendering images are passed along, matching the count of 2 in the label checked
        // above.
        assertEquals(2, ((List<?>) pictures.getSerializableExtra("look_img_big_one")).size());
        AppTestRunner.waitFor(() -> "项目动态：海湾一号二期开盘".equals(((TextView) details.findViewById(R.id.tv_trends)).getText().toString()));
        // The spinner must hold both its entries before the form is submitted.
        AppTestRunner.waitFor(() -> ((Spinner) details.findViewById(R.id.sp_type)).getCount() == 2);
        ((EditText) details.findViewById(R.id.et_content)).setText("首付比例多少？");
        details.findViewById(R.id.btn_consult).performClick();
        StartJobsTest.waitToast("提交成功");
        // The first stored consultation carries the typed text and user id 1 from logIn.
        // String.valueOf lets the check pass whether the id is stored as a number or as text.
        Map<String, Object> asked = Store.all("consultations").get(0);
        assertEquals("首付比例多少？", asked.get("content"));
        assertEquals("1", String.valueOf(asked.get("user_id")));
    }

    @Test
    public void noticeList() throws Exception {
        Activity list = Robolectric.buildActivity(AnnouncementListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Row 0 belongs to notice 3 and starts with its unread dot showing.
        View top = row(rv, 3, 0);
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_red).getVisibility());
        top.findViewById(R.id.root).performClick();
        AppTestRunner.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(3, details.getIntExtra("id", -1));
        // The same row, laid out again after the click, must have lost its dot.
        assertEquals(View.GONE, row(rv, 3, 0).findViewById(R.id.iv_red).getVisibility());
        // The details screen is built from the captured intent and must show the notice's title.
        Activity shown = Robolectric.buildActivity(AnnouncementDetailsActivity.class, details).setup().get();
        assertEquals("自由行报名流程说明", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void trainingWithFilter() throws Exception {
        // The list must have two rows before the right toolbar button opens the filter screen.
        Activity training = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        RecyclerView rv = training.findViewById(R.id.rv);
        row(rv, 2, 0);
        training.findViewById(R.id.tv_right).performClick();
        AppTestRunner.waitFor(() -> shadowOf(training).peekNextStartedActivity() != null);
        Intent filter = shadowOf(training).getNextStartedActivity();

        Activity screening = Robolectric.buildActivity(ScreeningTrainingActivity.class, filter).setup().get();
        // Row 1 of a label list that has at least three labels.
        View label = row((RecyclerView) screening.findViewById(R.id.rv), 3, 1);
        assertEquals("产品知识", ((TextView) label.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the label selects it. The right button then sets result code 111 and returns the
        // label text under ids.
        label.findViewById(R.id.tv_name).performClick();
        screening.findViewById(R.id.tv_right).performClick();
        assertEquals(111, shadowOf(screening).getResultCode());
        Intent chosen = shadowOf(screening).getResultIntent();
        assertEquals("产品知识", chosen.getStringExtra("ids"));

        // The result is handed back by hand. The list must then shrink to the one video matching
        // that label.
        shadowOf(training).receiveResult(filter, 111, chosen);
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        row(rv, 1, 0).findViewById(R.id.root).performClick();
        Intent video = shadowOf(training).getNextStartedActivity();
        assertEquals(WatchTheVideoActivity.class.getName(), video.getComponent().getClassName());
        // Unchecked cast; the extra holds the whole list, and the first entry's route is checked.
        List<Selectvideo.ListBean> videos = (List<Selectvideo.ListBean>) video.getSerializableExtra("watchthevideoactivity_videos");
        assertEquals("https://example.invalid/train/2.mp4", videos.get(0).getRoute());
        // the player, built again by the system, finds its video in its saved arguments
        WatchTheVideoActivity player = Robolectric.buildActivity(WatchTheVideoActivity.class, video).setup().recreate().get();
        assertTrue(player.findViewById(R.id.video_player).isShown());

        // a filter that nothing matches empties the list and shows the empty view
        shadowOf(training).receiveResult(filter, 111, new Intent().putExtra("ids", "产品知识").putExtra("typs", "新人必看"));
        // Adding a typs value beside the same label matches no video. The list drops to zero rows
        // and the empty text appears.
        AppTestRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 0);
        assertEquals("暂无内容", ((TextView) training.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void projectVideos() throws Exception {
        // VideoAppreciationActivity is started with no intent extras, so it gets project 1 from
        // HomeRequestField, set here before the screen is built.
        HomeRequestField.setProjectId(app, 1);
        Activity videos = Robolectric.buildActivity(VideoAppreciationActivity.class).setup().get();
        View second = row((RecyclerView) videos.findViewById(R.id.rv_sold_family), 2, 1);
        assertEquals("样板间实拍", ((TextView) second.findViewById(R.id.tv_video_title)).getText().toString());
        second.findViewById(R.id.video_item).performClick();
        Intent watch = shadowOf(videos).getNextStartedActivity();
        // The tapped row's index goes along as video_subscript. The player opens its pager at that
        // page and shows the matching title.
        assertEquals(1, watch.getIntExtra("video_subscript", -1));
        Activity player = Robolectric.buildActivity(WatchTheVideoActivity.class, watch).setup().get();
        assertEquals(1, ((ViewPager) player.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("样板间实拍", ((TextView) player.findViewById(R.id.tv_content)).getText().toString());
    }
}
