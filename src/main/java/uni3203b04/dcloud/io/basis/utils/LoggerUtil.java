package uni3203b04.dcloud.io.basis.utils;

import android.util.Log;

/**
 * 日志工具：android.util.Log 的 info 级别封装。
 */
public class LoggerUtil {
    private static final String TAG = "LoggerUtil";

    /**
     * Logs any value under the default tag; numbers and objects are written with String.valueOf.
     */
    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
