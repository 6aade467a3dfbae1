/*
 * Checks three rules of the Daily feature against the test backend. A publish model reports one
 * comma-joined path string only when every picture in a batch uploads. The local LitePal cache
 * keeps one row per post and trims only the user being saved. The server refuses a like on a
 * hidden journal, and the comment dialog refuses emoji. Each test runs as user 2, set by setUp,
 * and results that arrive later are polled with AppTestRunner.waitFor before asserting.
 */
package io.dcloud.UNI3203B04;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.db.DyDbHelper;
import io.dcloud.UNI3203B04.model.DyPublishModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/** Rules the Daily jobs rest on: upload counting, the offline cache, the server's checks. */
@RunWith(AppTestRunner.class)
public class DailyRulesTest {

    @Before
    public void setUp() {
        // Every test runs as user 2. The cache test's uid "2" query and the like request both rely
        // on this id being in preferences before any model reads it.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("userId", 2);
    }

    @Test
    public void uploadsReportPathsOnlyWhenAllSucceed() throws Exception {
        // A live Activity supplies the Context and the cache directory for the temporary picture
        // file.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        File ok = new File(a.getCacheDir(), "a.jpg");
        // Writes a small real file so the first batch has an existing path to send.
        try (FileOutputStream out = new FileOutputStream(ok)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Collects every setImgsPath report, so the test can check that a failed batch adds none.
        final List<String> paths = new ArrayList<>();
        // A one-element array lets the anonymous callback store the failure count that the lambda
        // later polls.
        final int[] failed = {0};
        DyPublishModel model = new DyPublishModel();
        model.setmCallback(new DyPublishModel.ICallback() {
            @Override
            public void setImgsPath(String str) {
                paths.add(str);
            }

            @Override
            public void setUploadError(String str, int sum) {
                failed[0] = sum;
            }
        });
        // Sends the same existing file twice, so both uploads succeed and one path string with two
        // entries is expected.
        model.sendImgsToQiniu(a, Arrays.asList(ok.getPath(), ok.getPath()));
        AppTestRunner.waitFor(() -> paths.size() == 1);
        // The single report is split on commas, for example "x,y" gives length 2, one entry per
        // uploaded picture.
        assertEquals(2, paths.get(0).split(",").length);
        // a second round on the same model counts afresh; a missing file fails it
        model.sendImgsToQiniu(a, Arrays.asList(ok.getPath(), new File(a.getCacheDir(), "gone.jpg").getPath()));
        // One of the two files does not exist, so setUploadError reports 1 as its sum. paths still
        // holding one entry shows that no partial path string was reported.
        AppTestRunner.waitFor(() -> failed[0] == 1);
        assertEquals(1, paths.size());
    }

    @Test
    public void theCacheKeepsOneCopyPerPostAndTrimsOnlyItsUser() {
        // Clears both tables so the counts below reflect only this test's saves.
        LitePal.deleteAll(DynamicBean.class);
        LitePal.deleteAll(CommentBean.class);
        // posts is inclusive at both ends, so user 3 gets a single post, id 1, with one comment.
        List<DynamicBean> other = posts(3, 1, 1);
        DyDbHelper.saveToDb(other, 3);
        for (int round = 0; round < 2; round++) { // the same page loaded twice
            DyDbHelper.saveToDb(posts(2, 1, 55), 2);
        }
        // 55 posts were saved for uid 2 but 50 remain, so saveToDb trims that user's cached posts
        // to 50.
        assertEquals(50, LitePal.where("uid=?", "2").find(DynamicBean.class).size());
        // User 3's single row survives the trim of user 2's posts.
        assertEquals(1, LitePal.where("uid=?", "3").find(DynamicBean.class).size());
        // The two rounds pass 110 comments for user 2, yet only 55 comments are stored, so a
        // reload does not duplicate them.
        assertEquals(55, LitePal.findAll(CommentBean.class).size()); // one copy of each post's comment
    }

    @Test
    public void hiddenLogsCannotBeLikedAndEmojiCommentsAreRefused() throws Exception {
        // journal 5 is user 3's, seen by the author only
        final String[] error = {null};
        // Likes journal 5 as user 2. Only setError matters, because a success would leave error
        // null and the wait below would time out.
        new io.dcloud.UNI3203B04.model.DynamicModel().reqZan(5, 1, new io.dcloud.UNI3203B04.model.DynamicModel.IZanCallback() {
            @Override
            public void setData(io.dcloud.UNI3203B04.bean.ZanBean zb) {
            }

            @Override
            public void setError(String str) {
                error[0] = str;
            }
        });
        AppTestRunner.waitFor(() -> error[0] != null);
        // The refusal text means "the post does not exist", so the hidden journal is answered as
        // if absent.
        assertEquals("动态不存在", error[0]);

        // Reuses DailyFeedTest helpers to open the feed tab and reach its list, then waits for 10
        // items.
        android.view.View host = DailyFeedTest.tab(DailyFeedTest.openTab().get());
        android.support.v7.widget.RecyclerView list = host.findViewById(R.id.rcv_dynamics);
        AppTestRunner.waitFor(() -> DailyFeedTest.items(list).size() == 10);
        // Measures and lays out the list by hand so findViewByPosition(0) returns a bound row.
        // Without a layout pass the RecyclerView has no child views.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        DailyPublishTest.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_comment));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_input)).setText("好\uD83D\uDE00");
        DailyPublishTest.click(dialog.findViewById(R.id.tv_send));
        // The toast means "emoji input is not supported".
        assertEquals("不支持输入表情", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Sleeps briefly so any comment request that had been sent would have reached the store.
        // The store still holding 2 journal comments shows that nothing was posted.
        Thread.sleep(300);
        assertEquals(2, Store.all("journal_comments").size());
    }

    /**
     * Builds posts for uid with ids from to to, each of type 1 and carrying one comment "c"+id
     * tied to the same dy_id. For example, posts(3, 1, 1) gives post 1 with comment "c1".
     */
    private static List<DynamicBean> posts(int uid, int from, int to) {
        List<DynamicBean> list = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            DynamicBean b = new DynamicBean();
            b.setDy_id(id);
            b.setUid(uid);
            b.setType(1);
            CommentBean c = new CommentBean();
            c.setDy_id(id);
            c.setContent("c" + id);
            // Stores a mutable ArrayList copy of the singleton list as the post's comments.
            b.setComments(new ArrayList<>(Collections.singletonList(c)));
            list.add(b);
        }
        return list;
    }
}
