/*
 * Runs the plugin's version check as a blocking HTTP GET and returns the response body as text.
 * Any non-2xx status becomes a thrown exception instead of a result.
 */
package io.dcloud.UNI3203B04.utils.update;

import org.lzh.framework.updatepluginlib.base.CheckWorker;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the version-check answer with OkHttp (GET on the configured URL). */
public class OkhttpCheckWorker extends CheckWorker {
    /**
     * One client is shared by every check, so its connection pool is reused across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public String check(String url) throws Exception {
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("版本检查失败：code=" + response.code());
            }
            return response.body().string();
        } finally {
            // Closing in finally releases the connection whether the body was read or the status
            // check threw.
            response.close();
        }
    }
}
