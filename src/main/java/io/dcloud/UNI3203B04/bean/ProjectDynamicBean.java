package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;

/**
 * An article: list picture, title, introduction and rich-text content (ProjectDynamicAdapter,
 * ProjectDynamicListAdapter); passed as the Intent extra "projectDynamicBean" to the detail
 * screens.
 */
public class ProjectDynamicBean implements Serializable {
    private String icoUri;
    private String title;
    private String introduce;
    private String content;

    public ProjectDynamicBean(String icoUri, String title, String introduce, String content) {
        this.icoUri = icoUri;
        this.title = title;
        this.introduce = introduce;
        this.content = content;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContent() {
        return content;
    }
}
