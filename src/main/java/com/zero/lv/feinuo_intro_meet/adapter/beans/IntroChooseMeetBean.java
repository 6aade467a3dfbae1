package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One meeting offered by the meeting chooser (IntroChooseMeetActivity), with its check state.
 */
public class IntroChooseMeetBean {
    private int pId;
    private String pName;
    private boolean checkOrNOt;

    public IntroChooseMeetBean(int pId, String pName) {
        this.pId = pId;
        this.pName = pName;
    }

    /** The meeting id the chooser hands back as "meet_id". */
    public int getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public boolean isCheckOrNOt() {
        return checkOrNOt;
    }

    public void setCheckOrNOt(boolean checkOrNOt) {
        this.checkOrNOt = checkOrNOt;
    }
}
