package io.dcloud.UNI3203B04.utils.update;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

/** The download worker handed to the update builder (the plugin runs the download). */
public class OkhttpDownloadWorker extends DownloadWorker {
}
