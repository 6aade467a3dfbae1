/*
 * Two choice dialogs that report the user's pick as an int through Recognition.status; each builds
 * an AlertDialog on the given activity, shows it at once, and calls back only when an item or
 * button with a listener is tapped.
 */
package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Small choice dialogs; the chosen item's index goes to Recognition.status. */
public class MyDialog {

    /**
     * Callers read the int per dialog: the tapped item's index for showHomeSelection, 1 or 0 for
     * showSureDailog.
     */
    public interface Recognition {
        void status(int status);
    }

    /** 报备: 0 = 品鉴会报备, 1 = 自由行报备. */
    public static void showHomeSelection(Activity activity, final Recognition recognition) {
        // The "取消" button has no listener, so cancelling sends no status at all.
        new AlertDialog.Builder(activity)
                .setTitle("选择报备类型")
                .setItems(new String[]{"品鉴会报备", "自由行报备"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position in the array above, so reordering
                        // the items changes the codes callers receive.
                        recognition.status(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** texts = {message, confirm, cancel}: confirm → 1, cancel → 0. */
    public static void showSureDailog(Activity activity, String[] texts, final Recognition recognition) {
        // texts needs at least three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException before the dialog appears.
        new AlertDialog.Builder(activity)
                .setMessage(texts[0])
                .setPositiveButton(texts[1], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recognition.status(1);
                    }
                })
                .setNegativeButton(texts[2], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recognition.status(0);
                    }
                })
                .show();
    }
}
