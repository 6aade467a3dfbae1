/*
 * Read-only holder for one comment's picture, title, time and text; it declares no constructor and
 * no setters, so its fields are only read here.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One comment of the comments list (SelectCommentsAdapter).
 */
public class SelectCommentsBean {
    private String icoUri;
    private String title;
    private String time;
    private String content;

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
