package uni3203b04.dcloud.io.basis.utils.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * okhttp3 请求封装（GET / 表单 POST）。
 * <p>
 * The server answers every request with an envelope {"code":200,"msg":"...","data":...}:
 * <ul>
 * <li>code 200: onResponse(url, data), where data is the "data" value as text (an object or
 * array as its JSON text, "" when absent or null);</li>
 * <li>any other code is a business error (e.g. 101/202/303/250): onFailure(msg, code);</li>
 * <li>HTTP errors give onFailure("请求失败：code=...", httpCode); a body that is not such an
 * envelope gives onFailure("数据解析异常", -2); no connection or a timeout gives
 * onFailure(message, -1).</li>
 * </ul>
 * Both callbacks are delivered on the main thread.
 */
public class OkHttp_FTHUtil {
    public static final int SUCCESS_CODE = 200;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OkHttpsRequest {
        void onFailure(String message, int code);

        void onResponse(String url, String response);
    }

    /**
     * GET 请求；参数已拼在 url 上。
     */
    public static void Get(Activity activity, String url, OkHttpsRequest callback) {
        Request request = new Request.Builder().url(url).get().build();
        send(url, request, callback);
    }

    /**
     * POST 请求，参数以表单（application/x-www-form-urlencoded）提交。
     */
    public static void Post(Activity activity, String url, Map<String, String> params, OkHttpsRequest callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        send(url, request, callback);
    }

    private static void send(final String url, Request request, final OkHttpsRequest callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    postFailure(callback, "连接服务器超时，请稍后重试！", ERROR_NETWORK);
                } else if (e instanceof ConnectException) {
                    postFailure(callback, "网络连接异常，请稍后重试！", ERROR_NETWORK);
                } else {
                    postFailure(callback, "请求异常,请稍后重试", ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread; only the results go to the main thread.
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    postFailure(callback, "请求失败：code=" + response.code() + "msg=" + response.message(), response.code());
                    return;
                }
                JSONObject envelope;
                try {
                    envelope = new JSONObject(body);
                } catch (Exception e) {
                    e.printStackTrace();
                    postFailure(callback, "数据解析异常", ERROR_PARSE);
                    return;
                }
                if (!envelope.has("code")) {
                    postFailure(callback, "数据解析异常", ERROR_PARSE);
                    return;
                }
                int code = envelope.optInt("code", ERROR_PARSE);
                if (code != SUCCESS_CODE) {
                    postFailure(callback, envelope.optString("msg", "请求失败"), code);
                    return;
                }
                final String data = envelope.isNull("data") ? "" : String.valueOf(envelope.opt("data"));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(url, data);
                    }
                });
            }
        });
    }

    private static void postFailure(final OkHttpsRequest callback, final String message, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message, code);
            }
        });
    }
}
