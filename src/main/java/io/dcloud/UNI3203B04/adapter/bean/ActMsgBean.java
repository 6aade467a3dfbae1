/*
 * Mutable record of one message: a numeric server id, plus content, activity id, project name and
 * time as strings.
 */
package io.dcloud.UNI3203B04.adapter.bean;

/**
 * One sign-up or deal message (ActSignUpMsgActivity, ActDealDoneMsgActivity); filled by
 * ActMsgParseUtil.parseJson.
 */
public class ActMsgBean {
    /**
     * server_id is an int, while activityid is a string. Callers that compare the two must convert
     * one of them.
     */
    private int server_id;
    private String content;
    private String activityid;
    private String project_name;
    /**
     * String fields that are never set stay null.
     */
    private String addtime;

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
