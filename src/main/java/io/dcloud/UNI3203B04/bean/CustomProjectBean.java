package io.dcloud.UNI3203B04.bean;

/**
 * One choice of the follow-up publisher (DynamicPublishFollowActivity, DyFollowAdapter): a
 * project or a follow method; flag 1 marks the chosen one.
 */
public class CustomProjectBean {
    private int pid;
    private String pname;
    private int flag;

    public CustomProjectBean(int pid, String pname, int flag) {
        this.pid = pid;
        this.pname = pname;
        this.flag = flag;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
