package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.content.Context;

import io.dcloud.UNI3203B04.iView.order.OrderStateIView;
import io.dcloud.UNI3203B04.presenter.order.LeadersOrderStatePresenter;

/**
 * Asks the server whether a team-leader order is paid (LeadersOrderStatePresenter, after WeChat
 * answered) and tells the caller: success (paid), fail (not paid) or error (the request failed).
 */
public class LeadersStateUtil implements OrderStateIView {
    private Activity activity;
    private ILeadersStateUtil listener;

    public LeadersStateUtil(Activity activity, int orderId, ILeadersStateUtil listener) {
        this.activity = activity;
        this.listener = listener;
        LeadersOrderStatePresenter presenter = new LeadersOrderStatePresenter();
        presenter.attachView(this);
        presenter.leadersOrderState(orderId);
    }

    public interface ILeadersStateUtil {
        void success();

        void fail();

        void error();
    }

    @Override
    public void showSuccess() {
        listener.success();
    }

    @Override
    public void showFail() {
        listener.fail();
    }

    @Override
    public void showErr() {
        listener.error();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
