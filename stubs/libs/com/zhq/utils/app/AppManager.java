// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AppManager {

    /** Puts the text on the system clipboard as plain text. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
