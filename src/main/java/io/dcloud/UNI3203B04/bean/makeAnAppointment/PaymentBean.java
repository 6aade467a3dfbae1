package io.dcloud.UNI3203B04.bean.makeAnAppointment;

/**
 * One payment method of the order confirmation (ConfirmOrderActivity).
 */
public class PaymentBean {
    private String name;
    private int payWay;

    public PaymentBean(String name, int payWay) {
        this.name = name;
        this.payWay = payWay;
    }

    public String getName() {
        return name;
    }

    public int getPayWay() {
        return payWay;
    }
}
