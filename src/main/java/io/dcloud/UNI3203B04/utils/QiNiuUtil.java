package io.dcloud.UNI3203B04.utils;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

/**
 * Uploads one picture of a log to the file store and hands back the stored file's address. The
 * storage service the app used can't be reached from here, so the file goes to the app's own
 * server (a multipart POST to /qiniu/upload, answered with {"code":200,"data":"<address>"}).
 * The callbacks run on OkHttp's thread: doSuccess or doError, then doFinish.
 */
public class QiNiuUtil {

    public static final String UPLOAD_URL = IPConfigurationUtil.getIp() + "/qiniu/upload";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ICallback {
        void doSuccess(String str);

        void doError(String str);

        /** One upload ended, successfully or not; totalNum is how many files it covered (1). */
        void doFinish(int totalNum);
    }

    public static void sendToQiniu(Activity activity, String localPath, final ICallback callback) {
        File file = new File(localPath);
        if (!file.isFile()) {
            callback.doError("文件不存在：" + localPath);
            callback.doFinish(1);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        CLIENT.newCall(new Request.Builder().url(UPLOAD_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.doError(e.getMessage());
                callback.doFinish(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    if (json.getInt("code") == 200) {
                        callback.doSuccess(json.getString("data"));
                    } else {
                        callback.doError(json.optString("msg"));
                    }
                } catch (Exception e) {
                    callback.doError(text);
                }
                callback.doFinish(1);
            }
        });
    }
}
