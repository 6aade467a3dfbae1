/*
 * Same hook as NotificationDownloadCreator, but a failed download is reported in a dialog whose
 * only button closes it; nothing here restarts the download.
 */
package io.dcloud.UNI3203B04.utils.update;

import android.app.Activity;
import android.app.AlertDialog;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

/** Tells the user, in a dialog, that a forced update's download failed. */
public class NotificationDownloadCreatorMandatory extends DownloadNotifier {
    @Override
    public DownloadCallback create(final Update update, final Activity activity) {
        return new DownloadCallback() {
            @Override
            public void onDownloadError(Throwable t) {
                // A dialog rather than a toast keeps the failure on screen until the user taps
                // "确定", which has no listener.
                new AlertDialog.Builder(activity)
                        .setTitle("下载失败")
                        .setMessage("新版本" + update.getVersionName() + "下载失败，请稍后重试")
                        .setPositiveButton("确定", null)
                        .show();
            }
        };
    }
}
