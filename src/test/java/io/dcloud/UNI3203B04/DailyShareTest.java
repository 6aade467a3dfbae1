/*
 * Drives ShareProjectActivity against the test backend as user 2 on project 1. It waits for two
 * thumbnails, checks that the first is ticked and that tapping the second ticks it, saves that
 * picture to external storage, compares the saved bytes with the served file, and then opens the
 * share chooser. A second activity opened for project 99, which has no pictures, shows the empty
 * view, and a download tap there asks for a pick.
 */
package io.dcloud.UNI3203B04;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhq.utils.app.SharedPreferencesHelper;

import io.dcloud.UNI3203B04.view.activity.ShareProjectActivity;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/** The project's share pictures (ShareProjectActivity, opened for a "自由行" project): pick, save, share. */
@RunWith(AppTestRunner.class)
public class DailyShareTest {

    @Test
    public void pickSaveAndShareAPicture() throws Exception {
        // The user id and the project id are written through two separate helpers, SpUtil and
        // SharedPreferencesHelper.
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.getInstance(app).putInt("userId", 2);
        SharedPreferencesHelper.putInt(app, "projectId", 1);
        // the second picture stored as a full URL, as an upload's address is
        Store.update("share_images", 2,
                java.util.Collections.singletonMap("url", System.getProperty("app.server.url") + "/files/share-p1-2.png"));
        // Grants storage permissions up front so the save is not held at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent in = new Intent(app, ShareProjectActivity.class).putExtra("jump", "自由行").putExtra("title", "海湾一号");
        ShareProjectActivity a = Robolectric.buildActivity(ShareProjectActivity.class, in).setup().get();
        RecyclerView thumbs = a.findViewById(R.id.rv);
        // Waits until the adapter exists and holds both pictures of project 1.
        AppTestRunner.waitFor(() -> thumbs.getAdapter() != null && thumbs.getAdapter().getItemCount() == 2);
        // Measures and lays out the list by hand so both rows exist as children before
        // findViewByPosition is called.
        thumbs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        thumbs.layout(0, 0, 2000, 200);
        // The first picture starts ticked without any tap.
        assertEquals(View.VISIBLE, thumbs.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_tick).getVisibility());
        thumbs.getLayoutManager().findViewByPosition(1).performClick();
        // Tapping the second row moves the tick to it, so the download below saves share-p1-2.png.
        assertEquals(View.VISIBLE, thumbs.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_tick).getVisibility());

        a.findViewById(R.id.btn_download).performClick();
        // The expected file keeps the last segment of the URL stored above, under fth/imgs on
        // external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "fth/imgs/share-p1-2.png");
        // Waits on the success toast, which means "picture saved successfully", since the save
        // completes after the click returns.
        AppTestRunner.waitFor(() -> ShadowToast.showedToast("图片保存成功"));
        assertArrayEquals(Store.file("/files/share-p1-2.png"), Files.readAllBytes(saved.toPath())); // the seed's picture, served here

        AppTestRunner.later(); // FastClickUtils drops a second tap within 500 ms
        a.findViewById(R.id.btn_share).performClick(); // saved already: the share choice opens at once
        // The chooser title means "share to".
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // a project without pictures: nothing is ticked, so download asks for a pick
        SharedPreferencesHelper.putInt(app, "projectId", 99);
        ShareProjectActivity none = Robolectric.buildActivity(ShareProjectActivity.class, in).setup().get();
        AppTestRunner.waitFor(() -> none.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // Pauses as before so this tap is not dropped as a repeat.
        AppTestRunner.later();
        none.findViewById(R.id.btn_download).performClick();
        // With nothing ticked, the toast means "please select a picture".
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
