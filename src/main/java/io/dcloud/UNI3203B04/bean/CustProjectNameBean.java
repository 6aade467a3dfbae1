/*
 * A mutable project entry in which every field has a setter. A fresh instance holds pid 0, pName
 * null, state 0 and checkOrNOt false until the setters run.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One project of the project switcher (ActSwitchProModel, CustSwitchProjectRvAdapter); state 1
 * running, 2 history.
 */
public class CustProjectNameBean {
    private int pid;
    private String pName;
    private int state;
    /**
     * Holds a selection flag for each item. Nothing here keeps only one item checked, so any
     * single-choice rule has to live in the callers.
     */
    private boolean checkOrNOt;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCheckOrNOt() {
        return checkOrNOt;
    }

    public void setCheckOrNOt(boolean checkOrNOt) {
        this.checkOrNOt = checkOrNOt;
    }
}
