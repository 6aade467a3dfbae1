/*
 * Carries one customer's details, set once by the constructor and read only through getters.
 */
package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One signed-up customer's details.
 */
public class IntroCustomerDetailBean {
    private String phone;
    private String nickName;
    /** Group (meeting) the customer came from; shown as grpName + "-" + name. */
    private String grpName;
    private String name;
    /** Party size. */
    private int num;

    /**
     * Four String arguments come before num in this order. Swapping two of them still compiles, so
     * keep the call sites in step.
     */
    public IntroCustomerDetailBean(String phone, String nickName, String grpName, String name, int num) {
        this.phone = phone;
        this.nickName = nickName;
        this.grpName = grpName;
        this.name = name;
        this.num = num;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGrpName() {
        return grpName;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
