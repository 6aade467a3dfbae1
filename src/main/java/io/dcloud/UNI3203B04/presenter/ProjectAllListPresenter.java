/*
 * Loads a paged list of projects into ProjectAllListIView and keeps the loaded list in the bean
 * field so later batches can be appended to it. A first load goes through getProjectList or
 * getProjectListSingUp, which add 10 and the stored user id and then call requestProjectList or
 * selectprojectsingup. Each of those replaces bean, passes it to showProjectList and resets the
 * num counter to 2. getProjectMore then requests with the current num from the same endpoint as
 * requestProjectList, appends the results to bean's list in place, notifies the adapter and
 * advances num. Each callback hides loading and stops refresh in onComplete.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.ColonelProjectbean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.iView.ProjectAllListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class ProjectAllListPresenter extends BasePresenter<ProjectAllListIView> {

    /**
     * Holds the list from the latest successful first load and stays null until one succeeds.
     * getProjectMore appends into this same object, and the view received it through
     * showProjectList, so a notifyAdapter call is enough to show the appended items.
     */
    private ColonelProjectbean.RetvalueBean bean;

    /**
     * The num value sent by getProjectMore. It starts at 2, is reset to 2 after each successful
     * first load, and goes up by one after each appended batch. For example, a first load followed
     * by two load-mores sends 2 and then 3, and leaves the field at 4.
     */
    private int num = 2;

    /**
     * 项目列表
     */
    public void getProjectList(boolean isEdit, int num) {
        // Sends 10 as person and the user id from HomeRequestField as auid. The num argument goes
        // straight into the request and does not touch the num field.
        requestProjectList(
                isEdit,
                num,
                10,
                HomeRequestField.getUserId(getView().getContext()));
    }


    public void getProjectListSingUp(boolean isEdit, int num) {
        // Same wrapper for the sign-up list. Its result also replaces bean, so a later
        // getProjectMore appends selectprojectpage results onto this list.
        selectprojectsingup(isEdit,
                num,
                10,
                HomeRequestField.getUserId(getView().getContext()));
    }

    /**
     * 项目列表
     */
    public void requestProjectList(final boolean isEdit,
                                   int num,
                                   int person,
                                   int auid) {
        // Returns without sending a request when no view is attached, because every callback
        // dereferences getView().
        if (!isViewAttached()) {
            return;
        }
        // Province, city and area ids are read from HomeRequestField for the view's context. They
        // are sent first, in that order, ahead of auid, num and person.
        int provinceid = HomeRequestField.getProvinceid(getView().getContext());
        int cityid = HomeRequestField.getCityid(getView().getContext());
        int areaid = HomeRequestField.getAreaid(getView().getContext());
        String idCard = HomeUrlConfig.selectprojectpage;
        // The params are positional strings. getProjectMore sends the same six values in the same
        // order, using this.num and 10, so the two calls have to change together.
        DataModel.request("io.dcloud.UNI3203B04.model.ProjectDataModel")
                .url(idCard)
                .params(provinceid + "", cityid + "", areaid + "", auid + "", num + "", person + "")
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                List<ColonelProjectbean.RetvalueBean.ListBean> list = new ArrayList<>();
                                // retvalue must be an object whose list field is an array; each
                                // item keeps only id and name.
                                JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                JSONArray jsonArray = new JSONArray(object.getString("list"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objectnew = new JSONObject(jsonArray.get(i).toString());
                                    list.add(new ColonelProjectbean.RetvalueBean.ListBean(
                                            JsonParseUtil.getInt(objectnew, "id"),
                                            JsonParseUtil.getStr(objectnew, "name")));
                                }
                                // Replaces bean rather than appending to it, so a first load
                                // discards all batches loaded before it.
                                bean = new ColonelProjectbean.RetvalueBean(list);
                                // Both branches show the list; when isEdit is true the adapter is
                                // also notified.
                                if (isEdit) {
                                    getView().showProjectList(bean);
                                    getView().notifyAdapter();
                                } else {
                                    getView().showProjectList(bean);
                                }
                                // Resets the load-more counter so the next getProjectMore sends 2.
                                // The parameter num shadows the field, which is why the field is
                                // written through the qualified name.
                                ProjectAllListPresenter.this.num = 2;
                            } else {
                                // A non-200 reply only toasts errdes and leaves bean and num
                                // unchanged.
                                ToastUtils.showToast(jsonObject.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            // Passes null to showProjectList after showErr, as onFailure does.
                            // bean keeps its previous value.
                            getView().showProjectList(null);
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        getView().showErr();
                        getView().showProjectList(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        // Both the loading and the refresh indicators are ended in onComplete.
                        getView().stopRefresh();
                    }

                });
    }

    //项目列表
    public void selectprojectsingup(final boolean isEdit,
                                    int num,
                                    int person,
                                    int auid) {
        if (!isViewAttached()) {
            return;
        }

        String idCard = HomeUrlConfig.selectprojectsingup;
        // Sends only auid, num, person and a fixed "1". No location ids are sent, unlike
        // requestProjectList.
        DataModel.request("io.dcloud.UNI3203B04.model.SelectProjectSingUp")
                .url(idCard)
                .params(auid + "", num + "", person + "", "1")
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                List<ColonelProjectbean.RetvalueBean.ListBean> list = new ArrayList<>();
                                JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                JSONArray jsonArray = new JSONArray(object.getString("list"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objectnew = new JSONObject(jsonArray.get(i).toString());
                                    list.add(new ColonelProjectbean.RetvalueBean.ListBean(
                                            JsonParseUtil.getInt(objectnew, "id"),
                                            JsonParseUtil.getStr(objectnew, "name")));
                                }
                                // Replaces bean and resets num to 2 exactly as requestProjectList
                                // does, so a load-more after this follows the same counter.
                                bean = new ColonelProjectbean.RetvalueBean(list);
                                if (isEdit) {
                                    getView().showProjectList(bean);
                                    getView().notifyAdapter();
                                } else {
                                    getView().showProjectList(bean);
                                }
                                ProjectAllListPresenter.this.num = 2;
                            } else {
                                ToastUtils.showToast(jsonObject.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            getView().showProjectList(null);
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        getView().showErr();
                        getView().showProjectList(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefresh();
                    }

                });
    }

    /**
     * Fetches the next batch for the selectprojectpage list using this.num and a fixed 10. The
     * location and user ids are read fresh from HomeRequestField on each call.
     */
    public void getProjectMore() {
        if (!isViewAttached()) {
            return;
        }
        int provinceid = HomeRequestField.getProvinceid(getView().getContext());
        int cityid = HomeRequestField.getCityid(getView().getContext());
        int areaid = HomeRequestField.getAreaid(getView().getContext());
        int userId = HomeRequestField.getUserId(getView().getContext());
        String idCard = HomeUrlConfig.selectprojectpage;
        // this.num is read when the request is built and only advanced in onSuccess. Two calls
        // made before any reply therefore both send the same value.
        DataModel.request("io.dcloud.UNI3203B04.model.ProjectDataModel")
                .url(idCard)
                .params(provinceid + "", cityid + "", areaid + "", userId + "", this.num + "", 10 + "")
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                List<ColonelProjectbean.RetvalueBean.ListBean> list = new ArrayList<>();
                                JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                JSONArray jsonArray = new JSONArray(object.getString("list"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objectnew = new JSONObject(jsonArray.get(i).toString());
                                    list.add(new ColonelProjectbean.RetvalueBean.ListBean(
                                            JsonParseUtil.getInt(objectnew, "id"),
                                            JsonParseUtil.getStr(objectnew, "name")));
                                }
                                // bean1 only wraps the parsed list; its items are then moved into
                                // bean.
                                ColonelProjectbean.RetvalueBean bean1 = new ColonelProjectbean.RetvalueBean(list);
                                // With no earlier first load there is no list to extend. The batch
                                // is dropped and num is not advanced, but onComplete still
                                // notifies the adapter.
                                if (bean == null) {
                                    return;
                                }
                                // Appends in place to the list the view already holds. For
                                // example, 10 items on screen plus 10 parsed gives 20 items
                                // without a new showProjectList call.
                                bean.getList().addAll(bean1.getList());
                                getView().notifyAdapter();
                                // num advances only after a successful append, so a failed or
                                // non-200 load-more sends the same num on the next call.
                                ProjectAllListPresenter.this.num++;
                            } else {
                                ToastUtils.showToast(jsonObject.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            // A failed load-more passes null to showProjectList, just as a failed
                            // first load does.
                            getView().showProjectList(null);
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        getView().showErr();
                        getView().showProjectList(null);
                    }

                    @Override
                    public void onComplete() {
                        // notifyAdapter runs here on every outcome, so after a successful append
                        // it is called a second time.
                        getView().notifyAdapter();
                        getView().hideLoading();
                        getView().stopRefresh();
                    }

                });
    }

}
