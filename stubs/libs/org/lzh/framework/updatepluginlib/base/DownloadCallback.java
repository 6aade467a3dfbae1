// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

/** The outcome of a download request, on the main thread. */
public interface DownloadCallback {
    /** Downloads are not available here, so every request ends here. */
    void onDownloadError(Throwable t);
}
