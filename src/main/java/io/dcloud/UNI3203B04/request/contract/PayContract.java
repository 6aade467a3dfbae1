/*
 * Defines the payment contract. The presenter starts payment for an order id or reports a
 * full-payment callback for an application bill, and the view receives the payment data or a
 * success flag.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.Pay;

public interface PayContract {
     interface View {

        void showLoading();

        void hideLoading();

        void apporderpayment(Pay payBean);

        void pay0_call_back(boolean isSuccess);
    }

    interface Model {

    }

    interface Presenter {
        void apporderpayment(int orderId);

        void pay0_call_back(int applicationBillId);

    }
}
