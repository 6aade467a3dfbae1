/*
 * Fetches the paged tasting-meeting list and parses it itself, without a model class or a contract
 * presenter interface. The request sends uid, page, and a fixed page size of 10. Both outcomes run
 * through ThreadUtils.setMethod on aty. A failure shows its message and hands the view null. A
 * success hands the view what parse returns, which is also null when the text does not parse, so
 * null stands for either case. Unlike the other presenters here, it never shows or hides the
 * dialog.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.TastingContract;
import io.dcloud.UNI3203B04.request.entity.Tasting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * @Description: 品鉴会列表 (Home's tasting page), 10 rows a page.
 */
public class TastingPresenter {
    private Activity aty;
    private TastingContract.View view;

    public TastingPresenter(Activity aty, TastingContract.View view) {
        this.aty = aty;
        this.view = view;
    }

    /**
     * @param uid  the user
     * @param page 分页从第一页开始
     * @desc 品鉴会列表; a failed request hands the view null
     */
    public void appselecttaseing(int uid, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + uid);
        // Page size is fixed at 10 here rather than taken from a shared constant.
        params.put("pagesize", "" + 10);
        params.put("page", "" + page);
        OkHttp_FTHUtil.Post(aty, HomeUrlConfig.appselecttaseing, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        ThreadUtils.setToast(aty, message);
                        view.appselecttaseing(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        // parse runs inside the ThreadUtils block together with the view call, so
                        // any parse failure that is not a JSONException surfaces there rather than
                        // in parse.
                        view.appselecttaseing(parse(response));
                    }
                });
            }
        });
    }

    /**
     * Expects a bare JSON array of meetings. Text that is not an array, or one element that is not
     * an object, throws JSONException, and the whole page becomes null rather than partial.
     */
    private List<Tasting> parse(String data) {
        try {
            JSONArray array = new JSONArray(data);
            List<Tasting> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Fields go through JsonParseUtil instead of optInt or optString; what it returns
                // for an absent key is decided there.
                list.add(new Tasting(JsonParseUtil.getInt(o, "id"), JsonParseUtil.getStr(o, "appimg"),
                        JsonParseUtil.getStr(o, "name"), JsonParseUtil.getStr(o, "content"),
                        JsonParseUtil.getStr(o, "sign_uptime"), JsonParseUtil.getStr(o, "begintime"),
                        JsonParseUtil.getStr(o, "endtime"), JsonParseUtil.getStr(o, "link"),
                        JsonParseUtil.getStr(o, "share_title"), JsonParseUtil.getStr(o, "share_content")));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
