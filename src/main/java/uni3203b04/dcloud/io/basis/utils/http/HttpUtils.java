package uni3203b04.dcloud.io.basis.utils.http;

import android.content.Context;

/**
 * 网络模块的全局 Context。init runs once in MyApplication.onCreate; until then getAppContext()
 * returns null.
 */
public class HttpUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
