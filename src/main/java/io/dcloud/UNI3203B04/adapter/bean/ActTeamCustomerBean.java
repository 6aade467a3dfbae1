/*
 * Mutable record of one team member: two int ids, a user string and a time string, each with a
 * getter and a setter.
 */
package io.dcloud.UNI3203B04.adapter.bean;

/**
 * One member of a joined team (ActJoinTeamActivity, ActJT* fragments); filled by
 * ActGbyParseUtil.parerTeamJson.
 */
public class ActTeamCustomerBean {
    private int id;
    private int uid;
    private String user;
    /**
     * Time text as delivered, not parsed here; its accessors are getAddtiem and setAddtiem.
     */
    private String addtiem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAddtiem() {
        return addtiem;
    }

    public void setAddtiem(String addtiem) {
        this.addtiem = addtiem;
    }
}
