package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.content.Context;

import io.dcloud.UNI3203B04.iView.order.OrderStateIView;
import io.dcloud.UNI3203B04.presenter.order.TastingOrderStatePresenter;

/**
 * Asks the server whether a tasting order is paid (TastingOrderStatePresenter, after WeChat
 * answered) and tells the caller: success (paid), fail (not paid) or error (the request failed).
 */
public class TastingStatusUtil implements OrderStateIView {
    private Activity activity;
    private ITastingStatusUtil listener;

    public TastingStatusUtil(Activity activity, int orderId, ITastingStatusUtil listener) {
        this(activity, listener);
        TastingOrderStatePresenter presenter = new TastingOrderStatePresenter();
        presenter.attachView(this);
        presenter.tastignOrderState(orderId);
    }

    /** For LeadersStateUtil, which asks its own presenter. */
    protected TastingStatusUtil(Activity activity, ITastingStatusUtil listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface ITastingStatusUtil {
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
