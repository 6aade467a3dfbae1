/*
 * Describes one publicity template, fixed at construction except for state, which is the only
 * field with a setter.
 */
package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One publicity template offered when publishing a meeting.
 */
public class IntroPublishMeetModulesBean {
    private int mId;
    private String mName;
    private String mImg;
    private String mLink;
    /** 1 = chosen, 0 = not. */
    private int state;

    public IntroPublishMeetModulesBean(int mId, String mName, String mImg, String mLink, int state) {
        this.mId = mId;
        this.mName = mName;
        this.mImg = mImg;
        this.mLink = mLink;
        this.state = state;
    }

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmImg() {
        return mImg;
    }

    public String getmLink() {
        return mLink;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores any int without a check, so callers must keep to 0 and 1 for the meaning described
     * above to hold.
     */
    public void setState(int state) {
        this.state = state;
    }
}
