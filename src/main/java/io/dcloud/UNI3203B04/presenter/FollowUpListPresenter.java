/*
 * Loads the follow-up records for one customer and project and hands them to a list view that has
 * a refresh indicator. The query is appended to the URL and run through DataModel. onBefore shows
 * loading, and onComplete hides it and stops the refresh. On success, each element of the retvalue
 * array becomes a RetvalueBean. On a parse error or a request failure, the view receives null
 * instead of a list, so FollowUpListIView.getFollowUpList must accept null.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.FollowUpListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.FollowUpListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * @describe: 跟进记录列表
 */

public class FollowUpListPresenter extends BasePresenter<FollowUpListIView> {

    public void getFollowUpList(int uid, int pid) {
        if (!isViewAttached()) {
            return;
        }
        // The query is concatenated directly onto UrlConfig.getFollowUpList with nothing inserted
        // before uid=. For example, uid 5 and pid 3 give the base followed by "uid=5&pid=3".
        String url = UrlConfig.getFollowUpList
                + "uid=" + uid
                + "&pid=" + pid;

        DataModel.request("io.dcloud.UNI3203B04.model.FollowUpListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        try {
                            JSONObject object = new JSONObject(ret);
                            String code = object.getString("code");
                            if (code.equals("200")) {
                                // retvalue is read as a string and parsed again. A missing key, or
                                // a value that is not a JSON array, throws JSONException and ends
                                // in the catch block.
                                JSONArray retvalues = new JSONArray(object.getString("retvalue"));
                                JSONObject jsonObject;
                                List<FollowUpListBean.RetvalueBean> retvalueBeans = new ArrayList<>();
                                for (int i = 0; i < retvalues.length(); i++) {
                                    // Each element is turned back into text and parsed as an
                                    // object. An element that is not an object aborts the whole
                                    // list.
                                    jsonObject = new JSONObject(retvalues.get(i).toString());
                                    retvalueBeans.add(new FollowUpListBean.RetvalueBean(
                                            JsonParseUtil.getStr(jsonObject, "addtime"),
                                            JsonParseUtil.getStr(jsonObject, "pname"),
                                            JsonParseUtil.getStr(jsonObject, "records"),
                                            JsonParseUtil.getStr(jsonObject, "user"),
                                            JsonParseUtil.getStr(jsonObject, "mode")));
                                }
                                getView().getFollowUpList(retvalueBeans);
                            } else {
                                // A non-200 code only shows errdes. getFollowUpList is not called,
                                // so the view's list is not replaced.
                                ToastUtils.show(getView().getContext(), object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            getView().getFollowUpList(null);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        getView().showErr();
                        getView().getFollowUpList(null);
                        getView().stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefresh();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });
    }
}
