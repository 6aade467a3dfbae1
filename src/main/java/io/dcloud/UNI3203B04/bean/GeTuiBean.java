/*
 * An immutable payload: five values set once in the constructor, each exposed by a getter and none
 * by a setter.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * A push message payload (PushIntentService).
 */
public class GeTuiBean {
    private String content;
    private int read_num;
    private int status;
    private String title;
    /**
     * silent is a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String silent;

    public GeTuiBean(String content, int read_num, int status, String title, String silent) {
        this.content = content;
        this.read_num = read_num;
        this.status = status;
        this.title = title;
        this.silent = silent;
    }

    public String getContent() {
        return content;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSilent() {
        return silent;
    }
}
