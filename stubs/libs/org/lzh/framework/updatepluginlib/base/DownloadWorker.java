// Stand-in for UpdatePlugin (not served by any registry here): only the members this app and its update classes use.
package org.lzh.framework.updatepluginlib.base;

/**
 * Fetches the new APK. No APK is downloaded or installed here: a download request is answered
 * with DownloadCallback.onDownloadError, so subclasses need no members.
 */
public abstract class DownloadWorker {
}
