/*
 * create checks update.isForced: a not-forced update gets no dialog and only the isNotMandatory
 * call, while a forced one gets an uncancellable dialog with a single button that notifies the
 * listener and starts the download through builder.
 */
package io.dcloud.UNI3203B04.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;

/**
 * The start screen's update dialog, for forced updates only: it cannot be dismissed, and
 * "立即更新" → onClick(1) and the download. A not-forced update shows nothing here and reports
 * isNotMandatory() (the main screen offers it).
 */
public class NotificationUpdateCreatorMandatory extends CheckNotifier {
    private final UpdateBuilder builder;
    private final String versionName;
    private final NotificationUpdateCreatorI listener;

    public interface NotificationUpdateCreatorI {
        /**
         * Only 1 is ever passed here, since this dialog has no other button.
         */
        void onClick(int flag);

        void isNotMandatory();
    }

    public NotificationUpdateCreatorMandatory(UpdateBuilder builder, String versionName, int versionCode, NotificationUpdateCreatorI listener) {
        this.builder = builder;
        this.versionName = versionName;
        this.listener = listener;
    }

    @Override
    public Dialog create(Activity activity) {
        if (!update.isForced()) {
            listener.isNotMandatory();
            // No dialog is built for an optional update; isNotMandatory is the only signal the
            // caller gets from this check.
            return null;
        }
        // Not cancellable and without a negative button, so the user can only start the download.
        return new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + update.getVersionName())
                .setMessage("当前版本 v" + versionName + "，需更新后使用\n" + update.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener gets 1 before the download request, the same order as in
                        // NotificationUpdateCreator.
                        listener.onClick(1);
                        builder.requestDownload(update);
                    }
                })
                .create();
    }
}
