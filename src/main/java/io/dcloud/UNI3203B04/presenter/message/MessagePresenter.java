package io.dcloud.UNI3203B04.presenter.message;

import io.dcloud.UNI3203B04.bean.MessageListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.message.MessageListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 消息列表: the user's messages page by page. getMessageList shows a page as a new list
 * (refresh: pulled, so no loading dialog); getMoreMessage adds the next page to that list.
 */
public class MessagePresenter extends BasePresenter<MessageListIView> {

    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private List<MessageListBean.DataBean.ListBean> list = new ArrayList<>();

    public void getMessageList(final boolean refresh, int page) {
        this.page = page;
        load(refresh, false);
    }

    public void getMoreMessage() {
        page++;
        load(true, true);
    }

    private void load(final boolean refresh, final boolean more) {
        if (!isViewAttached()) return;
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.getMessageList + "uid=" + userId + "&page=" + page + "&pagesize=" + PAGE_SIZE;
        DataModel.request("io.dcloud.UNI3203B04.model.message.MessageListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        if (!refresh) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("code").equals("200")) {
                                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                                List<MessageListBean.DataBean.ListBean> items = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.getJSONObject(i);
                                    items.add(new MessageListBean.DataBean.ListBean(JsonParseUtil.getInt(o, "type"),
                                            JsonParseUtil.getInt(o, "toid"), JsonParseUtil.getStr(o, "content"),
                                            JsonParseUtil.getStr(o, "addtime")));
                                }
                                if (more) {
                                    if (items.isEmpty()) page--;
                                    list.addAll(items);
                                    getView().notifyAdapter();
                                } else {
                                    list = items;
                                    getView().showMessageList(new MessageListBean.DataBean(list));
                                }
                            } else {
                                if (more) page--;
                                ToastUtils.showToast(json.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (more) page--;
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (more) page--;
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefresh();
                    }
                });
    }
}
