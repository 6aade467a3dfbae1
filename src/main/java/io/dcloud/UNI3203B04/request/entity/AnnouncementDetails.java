package io.dcloud.UNI3203B04.request.entity;

import java.io.Serializable;

/**
 * One notice (公告详情), as answered by HomeUrlConfig.getidnotice. Passed to
 * AnnouncementDetailsActivity as the extra "announcementDetails", which shows its fields.
 */
public class AnnouncementDetails implements Serializable {
    private String title;
    private String content;
    private String addtime;

    public AnnouncementDetails(String title, String content, String addtime) {
        this.title = title;
        this.content = content;
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
