/*
 * Fetches the current user's list of meeting modules with a GET request and passes either the
 * parsed list or an error message to a callback. The uid is added as a query parameter to
 * IntroUrls.queryMeetModules. When the JSON reply's "code" is 200, the whole object goes to
 * IntroMeetParse.parserModule and the result goes to setList. Otherwise the server's "msg", the
 * transport error text, or the JSON exception message goes to setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;
import com.zero.lv.feinuo_intro_meet.utils.UrlAppendUtil;
import com.zero.lv.feinuo_intro_meet.utils.parse_util.IntroMeetParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroPublishMeetModuleModel {

    public void requestModule(final IPublishModulesCallback iCallback) {

        // The user id is the only query parameter, so its piece starts with "?"; for example, uid
        // 7 gives "?uid=7".
        String url = UrlAppendUtil.getUrl(IntroUrls.queryMeetModules,
                "?uid=" + CommonUtil.getInstance().getmUid());
        OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                Log.d("zero", "IntroPublishMeetModuleModel onError: str=" + str);
                iCallback.setError(str);
            }

            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "IntroPublishMeetModuleModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    int code = jsonObject.getInt("code");
                    if (200 == code) {
                        // The parser receives the full reply object, not just its data part, so it
                        // handles the layout of the list itself.
                        List<IntroPublishMeetModulesBean> list = IntroMeetParse.parserModule(jsonObject);
                        iCallback.setList(list);
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is reported with the exception message, keeping the caller
                    // on the single setError path.
                    iCallback.setError(e.getMessage());
                }

            }
        });
    }

    public interface IPublishModulesCallback extends IBaseMeet {
        void setList(List<IntroPublishMeetModulesBean> list);
    }
}
