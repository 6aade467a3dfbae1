package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One customer signed up for a meeting.
 */
public class IntroMeetCustomerBean {
    /** Customer id, for the detail request. */
    private int cid;
    private String customerName;
    private String customerPhone;

    public IntroMeetCustomerBean(int cid, String customerName, String customerPhone) {
        this.cid = cid;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
    }

    public int getCid() {
        return cid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
