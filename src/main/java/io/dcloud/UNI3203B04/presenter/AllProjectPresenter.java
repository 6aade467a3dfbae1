/*
 * Fetches every project, without paging, from HomeUrlConfig.newselectnopageproject and gives the
 * view a list of id and name pairs. The request runs through DataModel with AllProjectDataModel,
 * with loading shown in onBefore and hidden in onComplete. On code "200", each retvalue element's
 * nested fthProject object is reduced to its id and name, and the whole list is passed to
 * showAllProject at once. Other codes toast errdes, parse errors call showErr, and request
 * failures call showErr followed by showAllProject(null). No network check is made before the
 * request.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.AllProjectBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.iView.AllProjectIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 获取所有项目
 */
public class AllProjectPresenter extends BasePresenter<AllProjectIView> {

    public void newselectnopageproject() {
        //页面可见
        if (isViewAttached()) {
            final String url = HomeUrlConfig.newselectnopageproject;
            //网络请求
            DataModel.request("io.dcloud.UNI3203B04.model.AllProjectDataModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }

                        @Override
                        public void onSuccess(String str) {
                            //{
                            //            "code": "200",
                            //            "msg": "success",
                            //            "retvalue": [
                            //            {
                            //                "appProjectShare": null,
                            //                    "fthProject": {
                            //                "id": 2,
                            //                        "name": "麒麟翼",
                            //                        "artive": "1",
                            //                        "intractime": "1",
                            //                        "createtime": 1540179540000,
                            //            }
                            //            },
                            //            {
                            //                "appProjectShare": null,
                            //                    "fthProject": {
                            //                "id": 3,
                            //                        "name": "商贸项目",
                            //                        "artive": "1",
                            //                        "intractime": "1",
                            //                        "createtime": 1540530312000,
                            //            }
                            //            },
                            //            ]
                            //        }
                            try {
                                JSONObject object = new JSONObject(str);
                                if ("200".equals(object.getString("code"))) {
                                    //{id=2, name=云智慧, artive=1, intractime=1, createtime=2018-10-22 11:19:00}
                                    List<AllProjectBean.RetvalueBean.FthProjectBean> fthProjectBeans = new ArrayList<>();
                                    JSONArray array = new JSONArray(object.getString("retvalue"));
                                    // With the sample above the loop yields two beans, (2, 麒麟翼)
                                    // and (3, 商贸项目). An empty retvalue array yields an empty list
                                    // that is still passed to the view.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject projectobject = new JSONObject(array.get(i).toString());//0,1,2
                                        // Only the nested fthProject object is read;
                                        // appProjectShare and the other project fields are
                                        // ignored. An element without fthProject throws and ends
                                        // in showErr.
                                        JSONObject fthobject = new JSONObject(projectobject.getString("fthProject"));
                                        int id = JsonParseUtil.getInt(fthobject, "id");
                                        String name = JsonParseUtil.getStr(fthobject, "name");
                                        AllProjectBean.RetvalueBean.FthProjectBean fthbean = new AllProjectBean.RetvalueBean.FthProjectBean(id, name);
                                        fthProjectBeans.add(fthbean);
                                    }
                                    // The list is handed over only after every element has parsed,
                                    // so one bad element means no list at all, just showErr.
                                    getView().showAllProject(fthProjectBeans);
                                } else {
                                    // If errdes is absent, getString throws and the catch calls
                                    // showErr instead.
                                    ToastUtils.showToast(object.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Unlike a request failure, a parse error does not call
                                // showAllProject on this path.
                                getView().showErr();
                            }
                        }

                        @Override
                        public void onFailure(String err) {
                            getView().showErr();
                            // A request failure sends null rather than an empty list, so
                            // showAllProject must accept null.
                            getView().showAllProject(null);
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    });
        }
    }
}
