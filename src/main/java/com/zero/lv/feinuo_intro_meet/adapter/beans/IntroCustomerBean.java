/*
 * Pairs a meeting name with its customer list. The list is stored and returned as the same object,
 * so changes made through getmCustomerList show here.
 */
package com.zero.lv.feinuo_intro_meet.adapter.beans;

import java.util.ArrayList;

/**
 * One meeting with the customers signed up for it.
 */
public class IntroCustomerBean {
    private String meetName;
    private ArrayList<IntroMeetCustomerBean> mCustomerList;

    public IntroCustomerBean(String meetName, ArrayList<IntroMeetCustomerBean> mCustomerList) {
        this.meetName = meetName;
        this.mCustomerList = mCustomerList;
    }

    public String getMeetName() {
        return meetName;
    }

    public ArrayList<IntroMeetCustomerBean> getmCustomerList() {
        return mCustomerList;
    }
}
