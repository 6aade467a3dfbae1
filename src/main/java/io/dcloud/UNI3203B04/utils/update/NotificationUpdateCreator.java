/*
 * Builds the dialog shown when an update check finds a new version; title and text come from
 * update, which CheckNotifier supplies, with versionName as the installed version. The positive
 * button tells the listener and then asks the UpdateBuilder passed in to download, and only a
 * not-forced update gets a negative button and the isNotMandatory call.
 */
package io.dcloud.UNI3203B04.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;

/**
 * The optional update dialog (main screen): "立即更新" → onClick(1) and the download, "以后再说"
 * (only when the update is not forced) → onClick(0). A not-forced update also reports
 * isNotMandatory() when the dialog is made.
 */
public class NotificationUpdateCreator extends CheckNotifier {
    private final UpdateBuilder builder;
    private final String versionName;
    private final NotificationUpdateCreatorI listener;

    public interface NotificationUpdateCreatorI {
        void onClick(int which);

        void isNotMandatory();
    }

    public NotificationUpdateCreator(UpdateBuilder builder, String versionName, int versionCode, NotificationUpdateCreatorI listener) {
        this.builder = builder;
        this.versionName = versionName;
        this.listener = listener;
    }

    @Override
    public Dialog create(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + update.getVersionName())
                .setMessage("当前版本 v" + versionName + "\n" + update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener hears 1 before the download is requested, so its reaction
                        // runs first.
                        listener.onClick(1);
                        builder.requestDownload(update);
                    }
                });
        if (!update.isForced()) {
            // isNotMandatory fires while the dialog is being built, before it is shown or any
            // button is tapped.
            listener.isNotMandatory();
            dialog.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener.onClick(0);
                }
            });
        }
        // The dialog is returned unshown; showing it is left to the caller.
        return dialog.create();
    }
}
