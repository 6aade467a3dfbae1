/*
 * Loads the selected and unselected category labels for a level and a user and shows them on
 * AddStateIView. getAddState builds the query URL and requests it through DataModel with
 * AddStateModel. On code "200" it parses retvalue into two lists of id and label pairs wrapped in
 * one RetvalueBean. Loading is shown in onBefore and hidden in onComplete. Other codes toast the
 * server's errdes, and parse errors or request failures call showErr. Unlike the other request
 * presenters here, it makes no network check before sending.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.AddStateIView;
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
 * 获取 新形态 页面
 */
public class AddStatePresenter extends BasePresenter<AddStateIView> {

    /**
     * lv1 and userid go into the URL as plain ints, without encoding.
     */
    public void getAddState(int lv1, int userid){

        if(isViewAttached()){
//           获取数据
            String url = UrlConfig.getAddState + "lv1=" + lv1 + "&userid=" + userid;
            DataModel.request("io.dcloud.UNI3203B04.model.AddStateModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }

                        @Override
                        public void onSuccess(String str) {

                            /* {
                                     "code": "200",
                                     "msg":"sucess",
                                     "retvalue": {
                                                   "unselected": [{
                                                                           "id": 1,
                                                                           "label": "云计算"
                                                   },
                                                   {
                                                                           "id": 2,
                                                                           "label": "云计算+人工智能"
                                                   }, ],
                                                   "select": [{
                                                                           "id": 289,
                                                                           "label": "区块链项目"
                                                   }]
                                             }
                    }*/
                            try {
                                // All parsing sits in one try block, so a missing select or
                                // unselected key aborts before showAddState. The view gets either
                                // both lists or showErr.
                                JSONObject objectTotal = new JSONObject(str);
                                if(objectTotal.getString("code").equals("200")){
                                    //拿到 retvalue
                                    JSONObject objectItem = new JSONObject(objectTotal.getString("retvalue"));

                                    // 拿到 select
                                    JSONArray selectArr = new JSONArray(objectItem.getString("select"));
                                    List<AddStateBean.RetvalueBean.SelectBean> selectList = new ArrayList<>();
                                    // Each array element is rebuilt as a JSONObject from its
                                    // string form. An element that is not an object throws, and
                                    // the whole load ends in showErr with nothing shown.
                                    for(int i = 0; i < selectArr.length(); i ++){
                                        JSONObject select = new JSONObject(selectArr.get(i).toString());
                                        int id = JsonParseUtil.getInt(select,"id");
                                        String label = JsonParseUtil.getStr(select,"label");

                                        AddStateBean.RetvalueBean.SelectBean selectBean = new AddStateBean.RetvalueBean.SelectBean(id,label);
                                        selectList.add(selectBean);
                                    }

                                    //拿到 unselected
                                    JSONArray unSelectedArr = new JSONArray(objectItem.getString("unselected"));
                                    List<AddStateBean.RetvalueBean.UnselectedBean> unSelectedList = new ArrayList<>();
                                    for(int i = 0; i < unSelectedArr.length(); i ++){
                                        JSONObject select = new JSONObject(unSelectedArr.get(i).toString());
                                        int id = JsonParseUtil.getInt(select,"id");
                                        String label = JsonParseUtil.getStr(select,"label");
                                        AddStateBean.RetvalueBean.UnselectedBean unSeletedBean = new AddStateBean.RetvalueBean.UnselectedBean(id,label);
                                        unSelectedList.add(unSeletedBean);
                                    }

                                    // The constructor takes the selected list first and the
                                    // unselected list second. With the sample response this gives
                                    // one selected item, id 289, and two unselected items, ids 1
                                    // and 2.
                                    AddStateBean.RetvalueBean retvalueBean = new AddStateBean.RetvalueBean(selectList,unSelectedList);

                                    getView().showAddState(retvalueBean);

                                }else{
                                   // Uses the view's context for the toast. If errdes is missing,
                                   // getString throws and the catch calls showErr instead.
                                   ToastUtils.show(getView().getContext(),objectTotal.getString("errdes"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                            }
                        }

                        // The err text is dropped; the view gets only showErr.
                        @Override
                        public void onFailure(String err) {


                            //无网
                            getView().showErr();
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    });

        }
    }
}
