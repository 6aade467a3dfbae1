package io.dcloud.UNI3203B04.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * The requests of the models under io.dcloud.UNI3203B04.model, sent through okhttputils: the
 * callback runs on the main thread (onBefore, onResponse or onError, onAfter).
 * The flag the models pass ("1"; "2" for the single-login and trip-info models, "3" for the
 * insurance list) is not read back by any of them and does not change the request.
 */
public class HttpUtil {

    /**
     * GET of url as given; callers put the query into url.
     */
    public static void requestNormal(String url, String flag, StringCallback callback) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * POST of params as a form body.
     */
    public static void requestPost(String url, Map<String, String> params, StringCallback callback, String flag) {
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(callback);
    }
}
