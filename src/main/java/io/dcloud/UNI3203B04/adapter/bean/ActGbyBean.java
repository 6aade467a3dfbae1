/*
 * Mutable record of one customer entry: its id, user id, user name, project name and time, each
 * behind a getter and a setter.
 */
package io.dcloud.UNI3203B04.adapter.bean;

/**
 * One shortlistable customer of the go-by-yourself pages (ActGBY* fragments, ActGbyAllRvAdapter);
 * filled by ActGbyParseUtil.parserJson.
 */
public class ActGbyBean {
    /**
     * id and userId are separate ints, and both are 0 until set.
     */
    private int id;
    private int userId;
    private String userName;
    private String projectName;
    /**
     * Time text as delivered; it is not parsed here.
     */
    private String addTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
