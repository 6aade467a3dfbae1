/*
 * Holds one tasting meeting's display and share data, set through the constructor and read through
 * getters. It is Serializable so it can be passed whole in an Intent.
 */
package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;

/**
 * One tasting meeting (品鉴会) of the list (TastingFrament, EvaluationMeetingAdapter).
 */
public class TastingBean implements Serializable {
    private int projectId;
    private String icoUri;
    private String title;
    private String content;
    /**
     * registrationDeadline and activityTime are Strings; nothing here parses them or compares the
     * deadline with the activity time.
     */
    private String registrationDeadline;
    private String activityTime;
    /**
     * h5Uri, shareTitle and shareContent are kept as given; nothing here checks that the URI is
     * well formed.
     */
    private String h5Uri;
    private String shareTitle;
    private String shareContent;
    /**
     * recommend is not a constructor parameter and has no setter, so getRecommend returns 0 for
     * any bean built through the constructor below.
     */
    private int recommend;

    public TastingBean(int projectId, String icoUri, String title, String content,
            String registrationDeadline, String activityTime, String h5Uri, String shareTitle,
            String shareContent) {
        this.projectId = projectId;
        this.icoUri = icoUri;
        this.title = title;
        this.content = content;
        this.registrationDeadline = registrationDeadline;
        this.activityTime = activityTime;
        this.h5Uri = h5Uri;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getH5Uri() {
        return h5Uri;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public int getRecommend() {
        return recommend;
    }
}
