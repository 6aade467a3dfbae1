/*
 * Holds one meeting's list data, fixed at construction with no setters. Dates and times are kept
 * as the strings given, with no parsing or format check here.
 */
package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One intro meeting (推介会) of the meeting list.
 */
public class IntroMeetBean {
    private int mId;
    private String imgUrl;
    private String meetName;
    private String signDeadTime;
    private String meetStartTime;
    private String meetEndTime;
    /** The meeting's page; already holds a query, callers append "&uid=". */
    private String shareLink;
    private String shareTitle;
    private String shareContent;

    /**
     * Eight String arguments follow the id in this order. The compiler cannot catch two of them
     * being swapped, so a caller passing them out of order shows the wrong text instead of
     * failing.
     */
    public IntroMeetBean(int mId, String imgUrl, String meetName, String signDeadTime, String meetStartTime,
                         String meetEndTime, String shareLink, String shareTitle, String shareContent) {
        this.mId = mId;
        this.imgUrl = imgUrl;
        this.meetName = meetName;
        this.signDeadTime = signDeadTime;
        this.meetStartTime = meetStartTime;
        this.meetEndTime = meetEndTime;
        this.shareLink = shareLink;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    public int getmId() {
        return mId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMeetName() {
        return meetName;
    }

    public String getSignDeadTime() {
        return signDeadTime;
    }

    public String getMeetStartTime() {
        return meetStartTime;
    }

    public String getMeetEndTime() {
        return meetEndTime;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
