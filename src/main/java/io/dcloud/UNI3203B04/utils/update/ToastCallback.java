/*
 * Adapts the update plugin's check and download callbacks to a two-method screen interface, and
 * shows a short toast on each of the two failure paths. The flag values overlap (NO_UPDATE and
 * CHECK_ERROR are both 0), so a receiver tells them apart by which method was called, succeed or
 * Failure.
 */
package io.dcloud.UNI3203B04.utils.update;

import android.content.Context;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The update check's and download's outcome, handed to the screen: succeed(HAS_UPDATE | NO_UPDATE)
 * for a finished check, Failure(CHECK_ERROR | DOWNLOAD_ERROR) with a toast for a failed one.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {
    public static final int NO_UPDATE = 0;
    public static final int HAS_UPDATE = 1;
    public static final int CHECK_ERROR = 0;
    public static final int DOWNLOAD_ERROR = 1;

    private final Context context;
    private final ToastCallbackI callback;

    /**
     * Implemented by the screen. msg carries the version text or a fixed message on success, and
     * the throwable's message on failure.
     */
    public interface ToastCallbackI {
        void succeed(int flag, String msg);

        void Failure(int flag, String msg);
    }

    public ToastCallback(Context context, ToastCallbackI callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void hasUpdate(Update update) {
        callback.succeed(HAS_UPDATE, "发现新版本" + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        callback.succeed(NO_UPDATE, "已是最新版本");
    }

    @Override
    public void onCheckError(Throwable t) {
        Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        callback.Failure(CHECK_ERROR, String.valueOf(t.getMessage()));
    }

    @Override
    public void onDownloadError(Throwable t) {
        Toast.makeText(context, "下载更新失败", Toast.LENGTH_SHORT).show();
        callback.Failure(DOWNLOAD_ERROR, String.valueOf(t.getMessage()));
    }
}
