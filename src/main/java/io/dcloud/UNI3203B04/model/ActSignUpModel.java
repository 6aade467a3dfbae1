/*
 * Requests one page of the team activities the current user has joined, with a plain GET through
 * HttpUtils.sendGetHttp, and turns the JSON reply into ActTeamBean objects with
 * ActSignUpParseUtil. A "code" of "200" delivers the list through the callback. Otherwise the
 * server's "errdes", the parse error or the transport message is sent to setError.
 */
package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.util.parse_util.ActSignUpParseUtil;
import io.dcloud.UNI3203B04.utils.HttpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class ActSignUpModel {

    //我拼团的活动
    public static void getJoinTeamList(int page, final ISignUpCallback iCallback) {
        String url = ActUrlConfig.actQueryTeamsListUrl;
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        // The stored user id is appended directly to the base URL, followed by paging. For
        // example, userId 42 and page 2 give base + "42&pagesize=10&page=2", with -1 used when no
        // id is stored.
        String urlFinal = url + userId + "&pagesize=10&page=" + page;
        HttpUtils.sendGetHttp(urlFinal, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActSignUpModel 品鉴会列表 onSuccess: obj =" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if ("200".equals(jsonObject.getString("code"))) {
                        iCallback.setTeamList(ActSignUpParseUtil.parserJson(jsonObject));
                    } else {
                        iCallback.setError(jsonObject.getString("errdes"));
                    }
                } catch (JSONException e) {
                    // A parse failure is printed and reported to the caller.
                    e.printStackTrace();
                    // Unlike the other handlers, this passes e.toString(), so the text starts with
                    // the exception class name before the message.
                    iCallback.setError(e.toString());
                }
            }

            @Override
            public void onError(String str) {
                Log.d("zero", "ActSignUpModel onError: str=" + str);
                iCallback.setError(str);
            }
        });
    }

    public interface ISignUpCallback {
        void setTeamList(List<ActTeamBean> teamList);

        void setError(String error);
    }
}
