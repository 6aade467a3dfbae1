/*
 * Sends GET and POST requests through OkHttp asynchronously and delivers the outcome on the
 * Android main thread. Each public send method funnels into sendHttp. sendHttp asks getRequest to
 * turn the URL, parameter map and method flag into a Request, then enqueues it. It then posts
 * either onSuccess with the body text or onError with a message through one Handler bound to the
 * main looper, so callback code may touch views directly.
 */
package com.zero.lv.feinuo_intro_meet.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能：封装okhttp3网络请求工具
 */
public class OkHttpUtil {

    private static int serversLoadTimes = 0;    //服务器加载次数统计
    private static int maxLoadTimes = 3;    //请求失败最大数量
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    // 定义一个接口
    public interface HttpRequestCallback {
        /**
         * Receives the raw response body as a String, though declared as Object, and is called
         * only for 2xx responses.
         */
        void onSuccess(Object object);

        void onError(String object);
    }

    /**
     * 发送POST请求
     */
    public static void sendPostHttp(String url, Map<String, String> params, HttpRequestCallback callback) {
        sendHttp(url, params, true, callback);
    }

    /**
     * 发送GET请求
     */
    public static void sendGetHttp(String url, Map<String, String> params, HttpRequestCallback callback) {
        sendHttp(url, params, false, callback);
    }

    /**
     * 发送GET请求
     */
    public static void sendGetHttp(String url, HttpRequestCallback callback) {
        sendHttp(url, null, false, callback);
    }

    /**
     * A null callback is allowed: failures are then dropped and a response is just closed. With
     * ispost false or params null the request goes out as a GET.
     */
    public static void sendHttp(String url, Map<String, String> params
            , boolean ispost, HttpRequestCallback callback) {
        final HttpRequestCallback callbackThread = callback;

        Request request = getRequest(url, params, ispost);

        OkHttpClient httpClient = new OkHttpClient();
        OkHttpClient httpClient2 =
                httpClient.newBuilder().connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();

        serversLoadTimes = 0;

        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // ConnectException is a subclass of SocketException, so it has to be tested before
                // the SocketException branch or it would get that branch's message.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    if (callbackThread != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 调用接口对象的方法，将数据传递出去
                                callbackThread.onError("连接服务器超时，请稍后重试！");
                            }
                        });
                    }
                    return;
                } else if (e instanceof ConnectException) {//判断连接异常
                    if (callbackThread != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callbackThread.onError("网络连接异常，请稍后重试！");
                            }
                        });
                    }
                    return;
                } else if (e instanceof SocketException) {
                    if (callbackThread != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callbackThread.onError("取消请求");
                            }
                        });
                    }
                } else {
                    if (callbackThread != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callbackThread.onError("请求异常,请稍后重试");
                            }
                        });
                    }
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // With no one to notify, the response is closed unread so its connection is
                // released.
                if (callbackThread == null) {
                    response.close();
                    return;
                }
                // The body is read here on the worker thread because string() does blocking I/O,
                // which Android forbids on the main thread. string() also consumes the body, so it
                // can be read only once.
                final String result = response.body().string();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success means a 2xx code. A 404 with status message Not Found, for
                            // example, yields an error text ending in code=404msg=Not Found, with
                            // no separator between the two parts.
                            if (!response.isSuccessful()) {
                                callbackThread.onError("请求失败：code=" + response.code() + "msg=" + response.message());
                            } else {
                                callbackThread.onSuccess(result);
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the caller's callback are caught and printed,
                            // so they don't crash the main thread.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 封装请求
     */
    private static Request getRequest(String url, Map<String, String> params
            , boolean ispost) {
        Request request = null;

        // Only a POST with a non-null map gets a body. A POST with null params falls through to
        // the last branch and is sent as a GET.
        if (ispost && params != null) {//post请求-有参数
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            RequestBody requestBody = builder.build();
            request = new Request.Builder().post(requestBody).url(url).build();
        } else if (params != null) {//get请求-有参数-拼接
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Values are URL-encoded and pairs appended in the map's iteration order, e.g.
                // {a=1, b=2} gives "a=1&b=2&".
                sb.append(entry.getKey() + "=" + Uri.encode(entry.getValue()) + "&");
            }
            // Drops the trailing '&', so "a=1&b=2&" becomes "?a=1&b=2". An empty map leaves sb
            // empty and the URL untouched. A '?' is always added, so the URL must not carry a
            // query of its own.
            if (sb.length() > 0) {
                String newStr = sb.toString().substring(0, sb.toString().length() - 1);
                url += ("?" + newStr);
            }
            request = new Request.Builder().url(url).build();
        } else {//get请求-无参数
            request = new Request.Builder().url(url).build();
        }

        return request;
    }

}
