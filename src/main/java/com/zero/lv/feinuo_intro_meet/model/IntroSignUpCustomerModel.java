/*
 * Fetches one page of customers who signed up for the current user's meetings, by GET, and hands
 * the parsed list or an error string to a callback. The caller picks the page number, and the page
 * size is fixed at 10. On a reply whose "code" is 200, the whole JSON object is passed to
 * IntroMeetParse.parseCustomerList. Any other code sends the server's "msg" to setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;
import com.zero.lv.feinuo_intro_meet.utils.UrlAppendUtil;
import com.zero.lv.feinuo_intro_meet.utils.parse_util.IntroMeetParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroSignUpCustomerModel {

    public void queryCustomers(int page, final ISignUpCustomerCallback iCallback) {

        // For page 2 and uid 7, the query pieces are "?uid=7", "&page=2" and "&pagesize=10".
        // Because the size is fixed, the caller must move to the next page to get more than 10
        // entries. Whether counting starts at 0 or 1 is left to the server.
        String url = UrlAppendUtil.getUrl(IntroUrls.querySignUpCustomer,
                "?uid=" + CommonUtil.getInstance().getmUid(),
                "&page=" + page,
                "&pagesize=" + 10);
        OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                Log.d("zero", "IntroPublishMeetModuleModel onError: str=" + str);
                iCallback.setError(str);
            }

            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "IntroSignUpCustomerModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    int code = jsonObject.getInt("code");
                    if (200 == code) {
                        List<IntroCustomerBean> list = IntroMeetParse.parseCustomerList(jsonObject);
                        iCallback.setCustomerList(list);
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other models, this one reports parse failures with e.toString(),
                    // so the message includes the exception class name.
                    iCallback.setError(e.toString());
                }

            }
        });
    }

    /**
     * The list passed to setCustomerList is whatever parseCustomerList returns for the page.
     */
    public interface ISignUpCustomerCallback extends IBaseMeet {
        void setCustomerList(List<IntroCustomerBean> list);
    }
}
