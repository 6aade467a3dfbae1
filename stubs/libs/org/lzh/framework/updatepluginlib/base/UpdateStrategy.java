// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Which notifiers are shown. */
public interface UpdateStrategy {
    /** true: show the CheckNotifier's dialog; false: request the download at once. */
    boolean isShowUpdateDialog(Update update);

    /** true: the DownloadNotifier is told about the download too. */
    boolean isShowDownloadDialog();
}
