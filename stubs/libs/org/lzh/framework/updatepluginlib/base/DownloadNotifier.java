// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

/** Shows the progress of a download: returns the callback that is told what the download does. */
public abstract class DownloadNotifier {
    public abstract DownloadCallback create(Update update, Activity activity);
}
