package io.dcloud.UNI3203B04.presenter.message;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * Binds this device's Getui client id to the logged-in user (an empty id unbinds it: the forced
 * logout), and reads the unread counts shown as badge and red dots.
 */
public class BindingGTPresenter extends BasePresenter<BindingGTIView> {
    public static final String bindingGT = IPConfigurationUtil.getIp() + "/user/bindinggt?"; // + "uid=..&gtid=.."
    public static final String unreadNumber = IPConfigurationUtil.getIp() + "/message/unreadnum?uid="; // + userId
    public static final String announcementNumber = IPConfigurationUtil.getIp() + "/notice/unreadnum?"; // + "uid=..&type=.."
    public static final String newReadNumber = IPConfigurationUtil.getIp() + "/message/getnewread?uid="; // + userId

    private int userId() {
        return SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
    }

    /** Reports showResult(gtId) once the server has stored it. */
    public void bindingGT(final String gtId) {
        if (!isViewAttached()) {
            return;
        }
        DataModel.request("io.dcloud.UNI3203B04.model.message.BindingGTModel")
                .url(bindingGT + "uid=" + userId() + "&gtid=" + (gtId == null ? "" : gtId))
                .execute(new Answer() {
                    @Override
                    void onOk(JSONObject answer) {
                        getView().showResult(gtId);
                    }

                    @Override
                    void onNotOk() {
                        getView().showErr();
                    }
                });
    }

    /** All unread messages and notices: unreadQuantity(n), or -1 when unknown. */
    public void numberOfCornersUpdated() {
        if (!isViewAttached()) {
            return;
        }
        count(unreadNumber + userId(), 0);
    }

    /** Unread notices: numberAnnouncement(n), or -1. */
    public void numberAnnouncement() {
        if (!isViewAttached()) {
            return;
        }
        int userType = SpUtil.getInstance(getView().getContext()).getInt("userType", -1);
        count(announcementNumber + "uid=" + userId() + "&type=" + userType, 1);
    }

    /** Unread messages: numberGetnewread(n), or -1. */
    public void numberGetnewread() {
        if (!isViewAttached()) {
            return;
        }
        count(newReadNumber + userId(), 2);
    }

    private void count(String url, final int which) {
        DataModel.request("io.dcloud.UNI3203B04.model.message.UnreadMessageAnnouncementModel")
                .url(url)
                .execute(new Answer() {
                    @Override
                    void onOk(JSONObject answer) {
                        report(which, answer.optInt("retvalue", -1));
                    }

                    @Override
                    void onNotOk() {
                        report(which, -1);
                    }
                });
    }

    private void report(int which, int number) {
        if (which == 0) {
            getView().unreadQuantity(number);
        } else if (which == 1) {
            getView().numberAnnouncement(number);
        } else {
            getView().numberGetnewread(number);
        }
    }

    /** The envelope {"code":"200",...}: onOk for code 200, onNotOk otherwise or on failure. */
    private abstract static class Answer implements BaseCallback<String> {
        abstract void onOk(JSONObject answer);

        abstract void onNotOk();

        @Override
        public void onBefore() {
        }

        @Override
        public void onSuccess(String response) {
            JSONObject answer;
            try {
                answer = new JSONObject(response);
            } catch (Exception e) {
                onNotOk();
                return;
            }
            if ("200".equals(answer.optString("code"))) {
                onOk(answer);
            } else {
                onNotOk();
            }
        }

        @Override
        public void onFailure(String message) {
            onNotOk();
        }

        @Override
        public void onComplete() {
        }
    }
}
