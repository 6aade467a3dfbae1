/*
 * Gives the update library a download callback that reacts only to a failed download, with a short
 * toast naming the new version.
 */
package io.dcloud.UNI3203B04.utils.update;

import android.app.Activity;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

/** Tells the user how an optional update's download went. */
public class NotificationDownloadCreator extends DownloadNotifier {
    @Override
    public DownloadCallback create(final Update update, final Activity activity) {
        return new DownloadCallback() {
            @Override
            public void onDownloadError(Throwable t) {
                // Only the error event is overridden here; other download events get no handling
                // from this class.
                Toast.makeText(activity, "新版本" + update.getVersionName() + "下载失败", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
