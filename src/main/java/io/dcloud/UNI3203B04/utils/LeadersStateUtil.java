package io.dcloud.UNI3203B04.utils;

import android.app.Activity;

import io.dcloud.UNI3203B04.presenter.order.LeadersOrderStatePresenter;

/**
 * Asks the server whether a team-leader order is paid (LeadersOrderStatePresenter, after WeChat
 * answered) and tells the caller as TastingStatusUtil does: success, fail or error.
 */
public class LeadersStateUtil extends TastingStatusUtil {

    public LeadersStateUtil(Activity activity, int orderId, ILeadersStateUtil listener) {
        super(activity, listener);
        LeadersOrderStatePresenter presenter = new LeadersOrderStatePresenter();
        presenter.attachView(this);
        presenter.leadersOrderState(orderId);
    }

    public interface ILeadersStateUtil extends ITastingStatusUtil {
    }
}
